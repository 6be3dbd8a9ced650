/*
 * Debounced click listener on the order screen's close view. Each click calls closeHost, which
 * asks the host activity, through its ChildFragmentManager interface, to go back.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderFragment$$ViewInjector$5 extends DebouncingOnClickListener {
  final MyOrderFragment$$ViewInjector injector;
  final MyOrderFragment fragment;

  MyOrderFragment$$ViewInjector$5(MyOrderFragment$$ViewInjector injector, MyOrderFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(
    View p0) {

    fragment.closeHost();
  }
}
