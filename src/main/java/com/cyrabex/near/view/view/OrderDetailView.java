/*
 * Refreshable order detail contract that shows an order and reports its number and whether it is
 * paid.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearRefreshView;
import com.cyrabex.near.view.viewmodel.OrderViewModel;

public interface OrderDetailView extends NearRefreshView {
    void showOrder(OrderViewModel orderViewModel);

    boolean isOrderPaid();

    String getOrderNo();
}
