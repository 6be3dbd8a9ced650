/*
 * Back button handler for the cashier: while the paying flag is set it shows a wait toast (0 is
 * Toast.LENGTH_SHORT) and keeps the screen open; otherwise it finishes.
 */
package com.cyrabex.sdk.activity;

import android.view.View;
import android.widget.Toast;

final class BackButtonListener implements View.OnClickListener {
   final CashierActivity activity;

   BackButtonListener(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onClick(View v) {
      if (this.activity.paying) {
         Toast.makeText(activity, "请等待支付结果！", 0).show();
      } else {
         activity.finish();
      }
   }
}
