/*
 * Declares the order calls a view makes; placeOrder takes the order type as a String, submitOrder
 * as an int.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * Places a goods or takeout order.
 */
public interface GoodsOrderPresenter extends NearPresenter {
    void placeOrder(String orderId, String orderType, String address, String remark);

    void submitOrder(String orderId, int orderType, String address, String phone);

    void refreshOrders();

    void loadOrder(String userId);
}
