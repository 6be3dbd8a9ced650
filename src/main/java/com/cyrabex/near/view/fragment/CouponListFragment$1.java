/*
 * Pull-to-refresh listener that asks the fragment's presenter to reload. It reads the presenter
 * field only when a refresh fires, not when it is created.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CouponListFragment$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  final CouponListFragment fragment;
  
  CouponListFragment$1(CouponListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh()
  {
    this.fragment.presenter.refresh();
  }
}
