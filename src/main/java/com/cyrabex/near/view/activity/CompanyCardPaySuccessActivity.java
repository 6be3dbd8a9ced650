/*
 * Hosts CompanyCardPaySuccessFragment in a single-fragment activity. Callers open it with the
 * intent from createIntent, which targets this class and carries the order id under the extra key
 * "orderid".
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.CompanyCardPaySuccessFragment;

public class CompanyCardPaySuccessActivity extends SingleFragmentActivity {

    CompanyCardPaySuccessFragment fragment;

    /**
     * 新建支付成功页面的跳转
     *
     * @param context  当前页面的Context
     * @param orderid  订单id
     * @return 跳转Intent
     */
    public static Intent createIntent(Context context, String orderid) {
        Intent intent = new Intent();
        intent.putExtra("orderid", orderid);
        intent.setClass(context, CompanyCardPaySuccessActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is kept in a field as well as being returned to the base activity.
        fragment = CompanyCardPaySuccessFragment.newInstance();
        return fragment;
    }

    @Override
    public void finish() {
        // Only delegates to the base finish.
        super.finish();
    }
}
