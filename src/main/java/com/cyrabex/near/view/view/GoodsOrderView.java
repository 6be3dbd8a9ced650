/*
 * Goods order screen contract, combined with QTPayView, that shows the user's address, the order
 * token, payment errors and status codes, and can refresh the order.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.QTPayView;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.view.viewmodel.UserAddrViewModel;

public interface GoodsOrderView extends NearView, QTPayView {
    void showUserAddr(UserAddrViewModel addr);

    void showOrderToken(OrderToken orderToken);
    void showPayError(String error);
    void showOrderStatus(String code);
    void refreshOrder();
}
