/*
 * Hosts the pay-bill order fragment, and child fragments navigate through the ChildFragmentManager
 * callbacks: showFragment switches fragments, and onFragmentBack pops the back stack. The shop
 * goes in through GlobalParamsUtil rather than as a plain extra. A CouponViewModel can be set and
 * read on the activity so fragments can share it. Swipe-back is turned off after creation, and
 * finishing plays a custom exit animation.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.GlobalParamsUtil;
import com.cyrabex.near.view.fragment.PayBillOrderFragment;
import com.cyrabex.near.view.viewmodel.CouponViewModel;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

public class PayBillOrderActivity extends SingleFragmentActivity
                                    implements SingleFragmentActivity.ChildFragmentManager{

    private PayBillOrderFragment payBillOrderFragment;
    private CouponViewModel couponViewModel;

    public static Intent createIntent(Context ctx, ShopViewModel shop) {
        Intent intent = new Intent();
        // GlobalParamsUtil attaches the shop under the key "shop". The ShopViewModel is not put in
        // as a plain extra here, so anything reading this intent must use the same helper and key.
        GlobalParamsUtil.getInstance().putIntoIntent("shop",shop,intent);
        intent.setClass(ctx,PayBillOrderActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        payBillOrderFragment = PayBillOrderFragment.newInstance();
        return payBillOrderFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, this turns swipe-back off for this screen.
        setSwipeBackEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.activity_animation_left_right);
    }

    @Override
    public void showFragment(Fragment fragment, boolean needBackStack, int inAnim, int outAnim) {
        // MyOrdersActivity passes zeros in the last two switchFragment slots, but here the same
        // inAnim and outAnim are reused there.
        switchFragment(fragment,needBackStack,inAnim,outAnim,inAnim,outAnim);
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
