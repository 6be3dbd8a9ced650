/*
 * Hosts CustomerServiceFragment in a SingleFragmentActivity and acts as its ChildFragmentManager.
 * A back request from the fragment pops the fragment stack through popFragment, and a close
 * request finishes the activity.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.CustomerServiceFragment;

public class CustomerServiceActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager {

    /**
     * Builds an explicit intent with no extras, so the fragment is created without any arguments.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerServiceActivity.class);
        return intent;
    }


    @Override
    protected Fragment createFragment() {
        return CustomerServiceFragment.newInstance();
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {

    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
