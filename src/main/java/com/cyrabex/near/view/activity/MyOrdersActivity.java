/*
 * Shows the order list fragment and lets child fragments drive navigation through the
 * ChildFragmentManager callbacks. showFragment switches fragments using the caller's animations,
 * onFragmentBack pops the back stack, and closeActivity finishes the activity. It also holds a
 * CouponViewModel that fragments can set and read back, which lasts only as long as this activity
 * instance.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cyrabex.near.view.fragment.MyOrderFragment;
import com.cyrabex.near.view.viewmodel.CouponViewModel;

public class MyOrdersActivity extends SingleFragmentActivity
        implements SingleFragmentActivity.ChildFragmentManager{


    /**
     * Keeps the same fragment instance that createFragment hands to the base class.
     */
    private MyOrderFragment myOrderFragment;
    private CouponViewModel couponViewModel;

    public static Intent createIntent(Context ctx){
        Intent intent = new Intent();
        intent.setClass(ctx,MyOrdersActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        myOrderFragment = MyOrderFragment.newInstance();
        return myOrderFragment;
    }


    /**
     * 决定了fragment之间的进出场动画
     * @param fragment
     * @param needBackStack
     * @param inAnim
     * @param outAnim
     */
    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {
        // The caller's inAnim and outAnim fill the first two animation slots of switchFragment,
        // and zeros fill the last two.
        super.switchFragment(fragment,needBackStack,inAnim,outAnim, 0, 0);
    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    public CouponViewModel getCouponViewModel() {
        return couponViewModel;
    }

    /**
     * Held only in memory on this instance, so getCouponViewModel returns null until something
     * sets it.
     */
    public void setCouponViewModel(CouponViewModel couponViewModel) {
        this.couponViewModel = couponViewModel;
    }
}
