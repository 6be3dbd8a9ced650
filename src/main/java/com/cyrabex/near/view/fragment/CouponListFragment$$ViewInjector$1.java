/*
 * Debouncing click listener that calls the coupon list fragment's showRules, which records an
 * analytics event and opens the coupon rules page in a web view.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponListFragment$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final CouponListFragment$$ViewInjector injector;
  final CouponListFragment fragment;
  
  CouponListFragment$$ViewInjector$1(CouponListFragment$$ViewInjector injector, CouponListFragment fragment)
  {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.showRules();
  }
}
