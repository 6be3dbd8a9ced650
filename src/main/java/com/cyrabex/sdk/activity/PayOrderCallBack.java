/*
 * Handles the create-order response and first dismisses the progress dialog. On success it keeps
 * any returned "order_id" and branches on the cashier's payType. On failure it also calls
 * onPaymentEnded and shows the server's "resperr" text when a map was given.
 */
package com.cyrabex.sdk.activity;

import android.widget.Toast;

import com.cyrabex.sdk.common.QTCallBack;

import java.util.Map;

final class PayOrderCallBack implements QTCallBack {
    final CashierActivity activity;

    PayOrderCallBack(CashierActivity cashierActivity) {
        this.activity = cashierActivity;
    }

    @Override
    public final void onSuccess(Map<String, Object> paramMap) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Without "order_id" in the map, the previous orderId stays.
        if (paramMap.containsKey("order_id")) {
            activity.orderId = ((String) paramMap.get("order_id"));
        }
        // payType 1 calls startAlipay and 2 calls startWeChatPay; 4 and 5 only show a toast, 5
        // also calling onResume; any other value does nothing after the dialog closes.
        switch (activity.payType) {

            case 1 : {
                activity.startAlipay();
                break;
            }

            case 4 : {
                Toast.makeText(activity, "暂未接入qpos", Toast.LENGTH_LONG).show();
                break;
            }

            case 5 : {
                Toast.makeText(activity, "订单创建成功，等待服务人员上门支付！", Toast.LENGTH_LONG).show();
                activity.onResume();
                break;
            }

            case 2 : {
                activity.startWeChatPay();
                break;
            }

        }

    }

    @Override
    public final void onFailure(Map<String, String> paramMap) {
        if ((activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
        }
       activity.onPaymentEnded();
        if(paramMap !=null)
        Toast.makeText(activity,paramMap.get("resperr") , Toast.LENGTH_SHORT).show();
    }
}
