package com.cyrabex.sdk.activity;

import android.view.View;

final class CouponToggleListener implements View.OnClickListener {
   final CashierActivity activity;

   CouponToggleListener(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onClick(View v) {
      // The toggle works only with a positive balance and account type 2. Otherwise clicks do
      // nothing.
      if ((activity.balance > 0) && (activity.accountType == 2)) {
         activity.useBalance = !activity.useBalance;
         activity.balanceTickView.setSelected(activity.useBalance);
         if (activity.useBalance) {
            // 0 is VISIBLE and 4 is INVISIBLE, so the tick keeps its layout space when hidden.
            activity.balanceTickView.setVisibility(0);
         } else {
            activity.balanceTickView.setVisibility(4);
         }
         activity.updatePayAmount();
      }
   }
}
