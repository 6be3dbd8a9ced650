/*
 * Opens the detail fragment for one order. The order id comes either from a data URI or from
 * intent extras. Child fragments navigate through the ChildFragmentManager callbacks.
 */
package com.cyrabex.near.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyrabex.near.view.fragment.OrderDetailFragment;

public class OrderDetailActivity extends SingleFragmentActivity implements  SingleFragmentActivity.ChildFragmentManager{

    private String orderId;
    private boolean fromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A data URI takes priority over extras. When a URI is present, order_id comes from its
        // query and fromPush is forced to true, so "?order_id=42" gives orderId "42" and fromPush
        // true. Without a URI, both values come from extras, and is_from_push defaults to false.
        Uri uri = getIntent().getData();
        if (uri != null){
            orderId = uri.getQueryParameter("order_id");
            fromPush = true;
        }else{
            Intent intent = getIntent();
            orderId = intent.getStringExtra("order_id");
            fromPush = intent.getBooleanExtra("is_from_push", false);
        }

        if (TextUtils.isEmpty(orderId)) {
            finish();
        }

        // The fields are filled before super.onCreate so they are ready if the base class asks
        // createFragment for the fragment during it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {
        super.showFragment(fragment, needBackStack, inAnim, outAnim);
    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected Fragment createFragment() {
        return OrderDetailFragment.newInstance(true, orderId, fromPush);
    }
}
