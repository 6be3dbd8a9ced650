/*
 * Opens UserAccountActivity to choose a coupon, but only once customer info has been cached (the
 * key is not null) and the order has no coupon code; TextUtils.isEmpty treats null and "" alike.
 */
package com.cyrabex.sdk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class CouponPickListener implements View.OnClickListener {
   final CashierActivity activity;

   CouponPickListener(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

  @Override
  public final void onClick(View v) {
     if ((this.activity.customerInfoKey!= null) && TextUtils.isEmpty(this.activity.orderInfo.getCoupon_code())) {
        Intent intent1 = new Intent(activity, UserAccountActivity.class);
        intent1.putExtra("key", this.activity.customerInfoKey);
        intent1.putExtra("total_amt",this.activity.totalAmt);
        intent1.putExtra("pos",this.activity.couponPos);
        // Request code 1 marks this launch in the cashier's result handling; the picker replies
        // through SelectConfirmListener.
        activity.startActivityForResult(intent1, 1);
     }
  }
}
