/*
 * Pull-to-refresh listener for an order list page: each swipe asks that fragment's presenter to
 * reload the first page.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MyOrderListFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
  final MyOrderListFragment fragment;

  MyOrderListFragment$1(MyOrderListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.presenter.loadFirstPage();
  }
}
