/*
 * Hosts the fragment from MessageListFragment.newInstance(), which the SingleFragmentActivity base
 * obtains through createFragment(). Of the ChildFragmentManager callbacks, only closeActivity does
 * any work: it finishes the activity.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.MessageListFragment;

public class MessageActivity extends SingleFragmentActivity
                            implements SingleFragmentActivity.ChildFragmentManager{

    /**
     * Builds an explicit intent for this class with no extras, so the list fragment gets nothing
     * from its launcher.
     */
    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,MessageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Override
    protected Fragment createFragment() {
        return MessageListFragment.newInstance();
    }
}
