/*
 * Login screen contract for applying app config, showing the agreement, toggling a loading
 * indicator and enabling login.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.AppConfig;

public interface LoginView extends NearView {
    void applyConfig(AppConfig appConfig);
    void showAgreement();

    void showLoginLoading();
    void hideLoginLoading();
    void setLoginEnabled(boolean enabled);
}
