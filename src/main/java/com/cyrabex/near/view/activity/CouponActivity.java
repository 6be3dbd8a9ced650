/*
 * Shows a CouponListFragment built from two empty strings and a true flag, launched through
 * createIntent with no extras. Of the fragment callbacks, only onFragmentBack acts, by finishing
 * the activity; showFragment and closeActivity ignore their calls.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.CouponListFragment;

public class CouponActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    public static Intent createIntent(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, CouponActivity.class);
        return intent;
    }


    @Override
    protected Fragment createFragment() {
        return CouponListFragment.newInstance("", "", true);
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int animIn, int animOut) {

    }

    @Override
    public void onFragmentBack() {

        // A back request from the fragment closes the whole activity instead of popping a
        // fragment.
        finish();
    }

    @Override
    public void closeActivity() {

    }

}
