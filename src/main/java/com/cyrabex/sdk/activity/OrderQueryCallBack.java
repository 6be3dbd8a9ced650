/*
 * Ends a payment once its status query returns. Both paths call onPaymentEnded and dismiss the
 * progress dialog if it is showing. Success returns pay_result 1 with the pay order and order id,
 * then finishes. Failure shows a toast and, unless stayOnPayFailure is set, returns the same
 * extras with pay_result 2.
 */
package com.cyrabex.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.utils.Logger;

import java.util.Map;

final class OrderQueryCallBack implements QTCallBack {
   final CashierActivity activity;

   OrderQueryCallBack(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onSuccess(Map<String, Object> map) {
      activity.onPaymentEnded();
      Logger.logInfo("订单支付状态查询： 成功");
      if (this.activity.progressDialog.isShowing()) {
         this.activity.progressDialog.dismiss();
      }
      Intent intent1 = new Intent();
      intent1.putExtra("pay_result", 1);
      intent1.putExtra("pay_order", this.activity.payOrder);
      intent1.putExtra("order_id", this.activity.orderId);
      // Both outcomes use RESULT_OK, so the caller must read the "pay_result" extra, not the
      // result code, to tell them apart.
      activity.setResult(Activity.RESULT_OK, intent1);
      activity.finish();
   }

   @Override
   public final void onFailure(Map<String, String> map) {
      activity.onPaymentEnded();
      if (this.activity.progressDialog.isShowing()) {
         activity.progressDialog.dismiss();
      }
      Toast.makeText(activity, "支付失败，请重试", 0).show();
      if (!this.activity.stayOnPayFailure) {
         Intent intent1 = new Intent();
         intent1.putExtra("pay_result", 2);
         intent1.putExtra("pay_order", this.activity.payOrder);
         intent1.putExtra("order_id", this.activity.orderId);
         activity.setResult(Activity.RESULT_OK, intent1);
         activity.finish();
      }
   }
}
