/*
 * Toggles the coupon selection on a list click. Clicking the stored position again sets it to -1,
 * any other click stores the position, and notifyDataSetChanged then redraws the rows.
 * CouponAdapter highlights the row whose index plus one equals this stored value.
 */
package com.cyrabex.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cyrabex.sdk.utils.Logger;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {
   final UserAccountActivity activity;

   CouponItemClickListener(UserAccountActivity userAccountActivity) {
      this.activity = userAccountActivity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Logger.logInfo("当前点击的position = " + position);
      if (this.activity.selectedPosition == position) {
         this.activity.selectedPosition = -1;
      } else {
         this.activity.selectedPosition = position;
      }
      activity.couponAdapter.notifyDataSetChanged();
   }
}
