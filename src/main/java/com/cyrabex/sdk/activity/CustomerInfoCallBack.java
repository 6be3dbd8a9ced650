/*
 * Receives the result of the cashier's customer info request. Both paths first call
 * onCustomerInfoLoaded and refreshViews, so on success refreshViews runs before customerInfo is
 * assigned. A success map with "customer_info" stores the info and caches it in ObjectCache under
 * a key from System.currentTimeMillis(), which CouponPickListener passes on later, then shows it;
 * failure shows a toast.
 */
package com.cyrabex.sdk.activity;

import android.widget.Toast;

import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.utils.ObjectCache;

import java.util.Map;

final class CustomerInfoCallBack implements QTCallBack {
   final CashierActivity activity;

   CustomerInfoCallBack(CashierActivity cashierActivity) {
      this.activity = cashierActivity;
   }

   @Override
   public final void onSuccess(Map<String, Object> map) {
      activity.onCustomerInfoLoaded();
      activity.refreshViews();
      if (map.containsKey("customer_info")) {
         activity.customerInfo = (CustomerInfo) map.get("customer_info");
         activity.customerInfoKey = "" + System.currentTimeMillis();
         ObjectCache.getInstance().put(activity.customerInfoKey, activity.customerInfo);
         activity.showCustomerInfo();
      }
   }

   @Override
   public final void onFailure(Map<String, String> map) {
      activity.onCustomerInfoLoaded();
      activity.refreshViews();
      Toast.makeText(activity, "获取用户余额，积分，优惠券信息失败", 0).show();
   }
}
