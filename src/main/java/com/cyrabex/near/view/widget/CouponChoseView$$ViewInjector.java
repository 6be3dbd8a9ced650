/*
 * Binds the coupon amount text to CouponChoseView and attaches a click handler on the coupon row
 * that calls openCouponList. reset clears only the text field and leaves the click listener in
 * place.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class CouponChoseView$$ViewInjector<T extends com.cyrabex.near.view.widget.CouponChoseView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_coupon, "field 'tvMyCoupon'");
    target.couponText = finder.castView(view, R.id.tv_my_coupon, "field 'tvMyCoupon'");
    view = finder.findRequiredView(source, R.id.rl_choose_coupon, "method 'clickChooseCoupon'");
    // The debouncing listener drops rapid repeat taps, so a burst of taps opens the list once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openCouponList();
        }
      });
  }

  @Override public void reset(T target) {
    target.couponText = null;
  }
}
