/*
 * Callbacks a pay-screen presenter uses to show the shop and order token, switch loading and
 * progress indicators on and off, report errors, toasts or messages, and end the payment flow.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ShopSimple;

public interface CompanyCardPayView extends NearView {
    void showShop(ShopSimple shop);

    void showOrderToken(OrderToken token);

    void showLoading();

    void hideLoading();

    void showError(String text);

    void showToast(String text);

    void finishPay();

    void showMessage(String message);

    void showProgress();

    void hideProgress();
}
