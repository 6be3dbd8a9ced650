/*
 * Debounced click listener that the navigation view injector sets on the my-orders view; a click
 * calls onOrdersClicked, which clears the new-order mark and opens the orders screen.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNavigationFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final HomeNavigationFragment$$ViewInjector injector;
  final HomeNavigationFragment target;

  HomeNavigationFragment$$ViewInjector$2(HomeNavigationFragment$$ViewInjector injector, HomeNavigationFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onOrdersClicked();
  }
}
