/*
 * Debounced click listener that the view injector attaches to the floating search bar
 * (view_up_search). Each click that passes calls the fragment's clickSuspendSearchView, which
 * opens the search screen.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayBillListFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final PayBillListFragment$$ViewInjector injector;
  final PayBillListFragment target;

  PayBillListFragment$$ViewInjector$1(PayBillListFragment$$ViewInjector injector, PayBillListFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.clickSuspendSearchView();
  }
}
