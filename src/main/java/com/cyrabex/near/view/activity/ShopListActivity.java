/*
 * Shows ShopListFragment for a topic. createIntent stores the topic id under the "topicid" extra,
 * and createFragment passes no arguments of its own to the fragment. Of the ChildFragmentManager
 * callbacks, only closeActivity acts, by finishing the screen.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.ShopListFragment;

public class ShopListActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager{

    public static Intent createIntent(Context context, String topicId) {
        Intent intent = new Intent();
        intent.putExtra("topicid", topicId);
        intent.setClass(context, ShopListActivity.class);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected Fragment createFragment() {
        return ShopListFragment.newInstance();
    }

    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {

    }

    @Override
    public void onFragmentBack() {

    }

    @Override
    public void closeActivity() {
        finish();
    }
}
