/*
 * Handles the dialog and failure the same way as PayOrderCallBack, but success reads nothing from
 * the map: payType 1 calls startAlipay, 2 calls startWeChatPay, and any other value only closes
 * the dialog. onPaymentEnded runs only on failure, and the "resperr" toast is skipped for a null
 * map.
 */
package com.cyrabex.sdk.activity;

import android.widget.Toast;

import com.cyrabex.sdk.common.QTCallBack;

import java.util.Map;

final class PayResultCallBack implements QTCallBack {
    final CashierActivity activity;

    PayResultCallBack(CashierActivity cashierActivity) {
        this.activity = cashierActivity;
    }

   @Override
   public final void onSuccess(Map<String, Object> map) {
      if (activity.progressDialog.isShowing()) {
         activity.progressDialog.dismiss();
      }
      switch (activity.payType) {

         case 1 :

            activity.startAlipay();
            break;
         case 2 :
            activity.startWeChatPay();
            break;
      }
   }
   @Override
   public final void onFailure(Map<String, String> paramMap) {
      if (activity.progressDialog.isShowing()) {
          activity.progressDialog.dismiss();
      }
      activity.onPaymentEnded();
      if(paramMap!=null){
         Toast.makeText(activity,paramMap.get("resperr"),Toast.LENGTH_SHORT).show();
      }
  }
}
