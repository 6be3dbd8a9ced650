/*
 * Handles the result of a pull-to-refresh customer info request, reaching the list screen through
 * the listener's activity. On success with "customer_info", it caches the info in ObjectCache
 * under a fresh key from System.currentTimeMillis(), stores that key on the activity, swaps in the
 * new coupon list and redraws the adapter. Both paths end with onRefreshComplete, so the pull
 * indicator stops even when no info came back.
 */
package com.cyrabex.sdk.activity;

import android.widget.Toast;

import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.utils.ObjectCache;

import java.util.Map;

final class CouponListCallBack implements QTCallBack {

   final PullRefreshListener refreshListener;


   CouponListCallBack(PullRefreshListener listener) {
      refreshListener = listener;
   }

   @Override
   public final void onSuccess(Map<String, Object> data) {
      if(data.containsKey("customer_info")){
        
         CustomerInfo customerInfo = (CustomerInfo) data.get("customer_info");
         refreshListener.activity.customerInfoKey = ("" + System.currentTimeMillis());
         ObjectCache.getInstance().put(refreshListener.activity.customerInfoKey,
                 customerInfo);
         refreshListener.activity.coupons = customerInfo.getCoupons();
         refreshListener.activity.couponAdapter.notifyDataSetChanged();
      }
      refreshListener.activity.refreshListView.onRefreshComplete();
 }

   @Override
   public final void onFailure(Map<String, String> paramMap) {
      Toast.makeText(refreshListener.activity, "获取数据失败！", 0).show();
      refreshListener.activity.refreshListView.onRefreshComplete();
   }
}
