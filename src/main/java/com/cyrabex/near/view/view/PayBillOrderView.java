/*
 * Bill payment screen contract covering the shop, the order token, order and bill numbers, payment
 * progress and errors, and clearing entered input.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ShopSimple;

public interface PayBillOrderView extends NearView {
    void showOrderToken(OrderToken orderToken);
    void showShop(ShopSimple shopSimple);
    void showPayProgress();
    void hidePayProgress();

    void showPayError(String error);
    void showOrderNo(String orderNo);

    void clearInput();

    void showBillNo(String billNo);
}
