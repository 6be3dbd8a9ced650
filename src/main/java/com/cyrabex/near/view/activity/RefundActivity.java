/*
 * Shows the refund fragment for one order, with swipe-back turned off after creation. createIntent
 * writes the order id, amount and phone as string extras, and createFragment reads them back and
 * passes them to RefundFragment.newInstance.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.RefundFragment;

public class RefundActivity extends SingleFragmentActivity{

    private RefundFragment refundFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
    }

    public static Intent createIntent(Context ctx,String orderId,String orderMoney,String orderPhone){
        Intent intent = new Intent();
        // The phone is stored under "telephone", not under its parameter name, and createFragment
        // reads that same key.
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderMoney",orderMoney);
        intent.putExtra("telephone",orderPhone);
        intent.setClass(ctx,RefundActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Each value comes from getStringExtra, so any extra missing from the launch intent
        // reaches the fragment as null.
        refundFragment = RefundFragment.newInstance(
                getIntent().getStringExtra("orderId"),
                getIntent().getStringExtra("orderMoney"),
                getIntent().getStringExtra("telephone"));
        return refundFragment;
    }
}
