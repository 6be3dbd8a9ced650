/*
 * Handles the customer-info response. On success it caches the returned CustomerInfo, copies its
 * balance into the activity and refreshes the list; on failure it shows a toast. Both paths then
 * call pullToRefresh.j().
 */
package com.cyrabex.sdk.activity;

import android.widget.Toast;

import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.utils.CacheData;

import java.util.Map;

class UserAccountActivity$2$1
        implements QTCallBack {
    final UserAccountActivity$2 outer;

    UserAccountActivity$2$1(UserAccountActivity$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Map<String, String> result) {
        Toast.makeText(this.outer.activity, "获取数据失败！", 0).show();
        this.outer.activity.pullToRefresh.j();
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        if (result.containsKey("customer_info")) {
            CustomerInfo customerInfo = (CustomerInfo) result.get("customer_info");
            // Each success caches under a new key, the current time in milliseconds as text, which
            // the back-click listener passes to the caller in selection mode.
            this.outer.activity.cacheKey = ("" + System.currentTimeMillis());
            CacheData.getInstance().put(this.outer.activity.cacheKey, customerInfo);
            this.outer.activity.customerValue = customerInfo.getBalance();
            this.outer.activity.adapter.notifyDataSetChanged();
        }
        this.outer.activity.pullToRefresh.j();
    }
}
