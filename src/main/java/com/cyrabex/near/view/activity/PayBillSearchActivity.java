/*
 * Hosts PayBillSearchFragment for a year passed in the "y" extra. Child fragments can add
 * fragments, pop back or close the screen. createFragment reads the year only when the base class
 * asks for the fragment, and a missing extra gives 0.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.PayBillSearchFragment;

public class PayBillSearchActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager {


    private int year = 0;
    public static Intent createIntent(Context ctx,int year){
        Intent intent = new Intent();
        intent.setClass(ctx,PayBillSearchActivity.class);
        intent.putExtra("y",year);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {
        // Uses addFragment, whereas the pay-bill order screen uses switchFragment.
        addFragment(fragment,needBackStack,inAnim,outAnim);
    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public void closeActivity() {
        // finishAfterTransition exists from API 21 (Lollipop) and lets an activity return
        // transition run before finishing. Older versions just call finish().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            finishAfterTransition();
        }else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected Fragment createFragment() {
        // The value is stored in the field and also passed on, so a missing extra leaves year at 0
        // in both places.
        year = getIntent().getIntExtra("y", 0);
        return PayBillSearchFragment.newInstance(year);
    }
}
