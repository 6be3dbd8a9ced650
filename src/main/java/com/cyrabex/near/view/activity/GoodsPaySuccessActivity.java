/*
 * Hosts GoodsPaySuccessFragment for one order. newIntent puts the order and topic IDs into extras,
 * onCreate reads them into fields, and createFragment passes them to the fragment. As
 * ChildFragmentManager it swaps fragments with replaceFragment, answers a fragment back request by
 * calling reload, and finishes on close.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.GoodsPaySuccessFragment;

public class GoodsPaySuccessActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager {

    private String orderId;
    private String topicId;

    public static Intent newIntent(Context context, String orderId, String topicId) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("topic_id", topicId);
        intent.setClass(context, GoodsPaySuccessActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so orderId and topicId are already set if
        // base creation calls createFragment. A missing extra leaves the field null.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
            topicId = getIntent().getStringExtra("topic_id");
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        replaceFragment(fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void onFragmentBack() {
        reload();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected Fragment createFragment() {
        return GoodsPaySuccessFragment.newInstance(orderId, topicId, 1);
    }
}
