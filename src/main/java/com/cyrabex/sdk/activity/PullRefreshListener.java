/*
 * On each pull-to-refresh, requests customer info for the activity's userId, turned into a string,
 * with the status array {3, 2, 1}. CouponListCallBack receives this listener so it can reach the
 * activity when the answer arrives.
 */
package com.cyrabex.sdk.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
   final UserAccountActivity activity;

   PullRefreshListener(UserAccountActivity userAccountActivity) {
      this.activity = userAccountActivity;
   }

   @Override
   public final void onRefresh(PullToRefreshBase<ListView> listview) {
      int[] status = {3, 2, 1};
      this.activity.api.getCustomerInfo("" + activity.userId, status, new CouponListCallBack
              (this));
   }
}
