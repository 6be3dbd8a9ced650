/*
 * Callbacks for payment outcomes: a config error, success with an order id, cancel and failure.
 */
package com.cyrabex.near.app;

public interface QTPayView{
    void onConfigError(String message);
    void onPaySuccess(String orderId);
    void onPayCancel(String result);
    void onPayFailed(String error);
}
