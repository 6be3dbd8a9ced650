/*
 * Uses ButterKnife to bind the coupon list fragment's title, right-title and close views. It
 * attaches two debouncing click listeners and clears the three fields again in reset.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CouponListFragment$$ViewInjector<T extends CouponListFragment>
  extends BaseListFragment$$ViewInjector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Super runs first, so the base list fragment's views are bound before these three. reset
    // follows the same order.
    super.inject(finder, target, source);
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    View view = (View)finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'clickNotice'");
    target.tvTitleRight = ((TextView)finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'"));
    // A click on the right title view opens the rules page, and a click on the close view runs
    // closeFragment.
    view.setOnClickListener(new CouponListFragment$$ViewInjector$1(this, target));
    view = (View)finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clickClose'");
    target.tvClose = ((TextView)finder.castView(view, R.id.tv_close, "field 'tvClose'"));
    view.setOnClickListener(new CouponListFragment$$ViewInjector$2(this, target));
  }
  
  @Override
  public void reset(T target)
  {
    super.reset(target);
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvClose = null;
  }
}
