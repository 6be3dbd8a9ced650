/*
 * Phone login screen contract. It starts and resets the code countdown, enables or disables login,
 * and covers config, progress, errors and finishing.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.AppConfig;

public interface LoginByTelView extends NearView {
    void applyConfig(AppConfig appConfig);
    //登录中
    void showLoginProgress();
    //登录失败
    void showTelError(String errorMessage);
    //倒计时
    void startCountdown();
    void finishLogin();
    void resetCountdown();

    void setLoginEnabled(boolean enabled);
}
