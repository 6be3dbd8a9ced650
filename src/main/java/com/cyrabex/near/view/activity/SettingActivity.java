/*
 * Shows SettingFragment in the single-fragment base and answers the ChildFragmentManager
 * callbacks. onFragmentBack pops the fragment back stack and closeActivity finishes the activity.
 * showFragment has no body here, so a request to show another fragment changes nothing.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.SettingFragment;

public class SettingActivity extends SingleFragmentActivity
                            implements SingleFragmentActivity.ChildFragmentManager{

    /**
     * Builds an explicit intent with no extras.
     */
    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,SettingActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected Fragment createFragment() {
        return SettingFragment.newInstance();
    }

    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {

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
    public void finish() {
        super.finish();
    }
}
