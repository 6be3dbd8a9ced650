/*
 * Debounced click listener that the navigation view injector sets on the customer-service view; a
 * click calls onCustomerServiceClicked, which logs an event and opens customer service.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNavigationFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final HomeNavigationFragment$$ViewInjector injector;
  final HomeNavigationFragment target;

  HomeNavigationFragment$$ViewInjector$3(HomeNavigationFragment$$ViewInjector injector, HomeNavigationFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onCustomerServiceClicked();
  }
}
