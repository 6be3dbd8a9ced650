/*
 * Click handler that passes every click straight to CashierActivity.pay(), with no state check of
 * its own.
 */
package com.cyrabex.sdk.activity;

import android.view.View;

final class CashierActionListener implements View.OnClickListener {
   final CashierActivity activity;

   CashierActionListener(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onClick(View v) {
      activity.pay();
   }
}
