package com.cyrabex.sdk.common;

/**
 * Told when the Alipay or WeChat step of a payment has ended; the order's state is then asked of
 * the server.
 */
public interface QTPaymentCallBack {
	void onPaymentFinished();
}
