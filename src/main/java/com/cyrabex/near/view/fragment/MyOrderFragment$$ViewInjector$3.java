/*
 * Debounced click listener on the company-buy layout. Each click calls selectSecondTab, which
 * highlights that tab, hides its point marker and scrolls the order pager to page 1.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final MyOrderFragment$$ViewInjector injector;
  final MyOrderFragment fragment;

  MyOrderFragment$$ViewInjector$3(MyOrderFragment$$ViewInjector injector, MyOrderFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(
    View p0) {

    fragment.selectSecondTab();
  }
}
