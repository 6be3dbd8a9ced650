/*
 * Refreshable takeout detail contract: show details, report the takeout id, and enable or disable
 * buying along with a status string.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearRefreshView;
import com.cyrabex.near.view.viewmodel.TakeoutDetailViewModel;

public interface TakeoutDetailView extends NearRefreshView {
    void showTakeoutDetail(TakeoutDetailViewModel takeoutDetailViewModel);

    String getTakeoutId();

    void showBuyDisabled(String status);

    void showBuyEnabled(String status);
}
