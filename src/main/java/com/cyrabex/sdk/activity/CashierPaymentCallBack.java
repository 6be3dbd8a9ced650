/*
 * Payment-finished callback that reports no result itself; it only asks the cashier to query the
 * payment result.
 */
package com.cyrabex.sdk.activity;

import com.cyrabex.sdk.common.QTPaymentCallBack;

final class CashierPaymentCallBack implements QTPaymentCallBack {
    final CashierActivity activity;

    CashierPaymentCallBack(CashierActivity cashierActivity) {
        this.activity = cashierActivity;
    }

    @Override
    public final void onPaymentFinished() {
        activity.queryPayResult();
    }
}
