package com.cyrabex.sdk.common;

/**
 * Declares no methods, so an implementation receives no result notification.
 */
public interface QTPaymentCallBack {
}
