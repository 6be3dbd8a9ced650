/*
 * Pull-to-refresh handler: instead of reloading directly, each swipe asks the fragment's presenter
 * to request location permission, as onResume does when the circle changes.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class PayBillListFragment$1
  implements SwipeRefreshLayout.OnRefreshListener
{
  final PayBillListFragment fragment;

  PayBillListFragment$1(PayBillListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh()
  {
    this.fragment.presenter.requestLocationPermission();
  }
}
