/*
 * Starts a customer-info reload each time the list is pulled to refresh, sending the activity's
 * request id as a string and a new UserAccountActivity$2$1 that applies the result.
 */
package com.cyrabex.sdk.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserAccountActivity$2
        implements PullToRefreshBase.OnRefreshListener<ListView> {
    final UserAccountActivity activity;

    UserAccountActivity$2(UserAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        int[] types = new int[3];
        types[0] = 3;
        types[1] = 2;
        types[2] = 1;
        // requestId becomes text by concatenation with an empty string.
        this.activity.requestManager.getCustomerInfo(this.activity.requestId + "", types, new UserAccountActivity$2$1(this));
    }
}
