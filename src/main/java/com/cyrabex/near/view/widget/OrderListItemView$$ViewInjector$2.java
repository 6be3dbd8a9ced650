/*
 * Click listener on the whole item row that forwards each click to fireItemClick; the doClick
 * parameter shadows the field, so this.view names the item view.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListItemView$$ViewInjector$2 extends DebouncingOnClickListener {
  final OrderListItemView$$ViewInjector injector;
  final OrderListItemView view;
  OrderListItemView$$ViewInjector$2(OrderListItemView$$ViewInjector injector, OrderListItemView view){super();this.injector=injector;this.view=view;}

  @Override public void doClick(View view) {
    this.view.fireItemClick();
  }
}
