package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.utils.DialogUtils;

/**
 * Places a goods or takeout order and answers the order screen's confirm dialog.
 */
public interface GoodsOrderPresenter extends NearPresenter, DialogUtils.DialogButtonClickListener {
    void placeOrder(String orderId, String orderType, String address, String remark);

    void submitOrder(String orderId, int orderType, String address, String phone);

    void refreshOrders();

    void loadOrder(String userId);
}
