/*
 * Debounced click listener that the pay-success view injector sets on the check-order-detail view;
 * a click calls the fragment's onCheckDetailClicked, and the listener keeps the injector and
 * target it was built with.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsPaySuccessFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final GoodsPaySuccessFragment$$ViewInjector injector;
  final GoodsPaySuccessFragment target;

  GoodsPaySuccessFragment$$ViewInjector$2(GoodsPaySuccessFragment$$ViewInjector injector, GoodsPaySuccessFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onCheckDetailClicked();
  }
}
