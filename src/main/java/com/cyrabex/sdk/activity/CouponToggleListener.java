/*
 * Toggles whether the account balance is used. The click flips useBalance only when balance is
 * above 0 and accountType is 2, and otherwise does nothing. The tick's selected state and
 * visibility follow the flag, and updatePayAmount then recomputes the amount due.
 */
package com.cyrabex.sdk.activity;

import android.view.View;

final class CouponToggleListener implements View.OnClickListener {
   final CashierActivity activity;

   CouponToggleListener(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onClick(View v) {
      if ((activity.balance > 0) && (activity.accountType == 2)) {
         activity.useBalance = !activity.useBalance;
         activity.balanceTickView.setSelected(activity.useBalance);
         if (activity.useBalance) {
            activity.balanceTickView.setVisibility(View.VISIBLE);
         } else {
            // INVISIBLE, so the tick keeps its layout space when hidden.
            activity.balanceTickView.setVisibility(View.INVISIBLE);
         }
         activity.updatePayAmount();
      }
   }
}
