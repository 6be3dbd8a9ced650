/*
 * Click listener on the pay button that forwards each click to the item's firePayClick, after
 * Butter Knife's debouncing base class filters rapid repeats.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListItemView$$ViewInjector$1 extends DebouncingOnClickListener {
  final OrderListItemView$$ViewInjector injector;
  final OrderListItemView view;
  OrderListItemView$$ViewInjector$1(OrderListItemView$$ViewInjector injector, OrderListItemView view){super();this.injector=injector;this.view=view;}

  @Override public void doClick(View view) {
    this.view.firePayClick();
  }
}
