/*
 * Debouncing click listener that calls the coupon list fragment's closeFragment, which goes back
 * through the hosting ChildFragmentManager or shows a toast when the host does not implement it.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponListFragment$$ViewInjector$2
  extends DebouncingOnClickListener
{
  final CouponListFragment$$ViewInjector injector;
  final CouponListFragment fragment;
  
  CouponListFragment$$ViewInjector$2(CouponListFragment$$ViewInjector injector, CouponListFragment fragment)
  {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.closeFragment();
  }
}
