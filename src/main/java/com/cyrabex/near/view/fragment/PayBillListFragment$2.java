/*
 * Click handler for the search header inside the list. It reads the header's on-screen position
 * and passes the y coordinate to the fragment's openSearch.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

class PayBillListFragment$2
  implements View.OnClickListener
{
  final PayBillListFragment fragment;

  PayBillListFragment$2(PayBillListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    int[] location = new int[2];
    this.fragment.searchView.getLocationOnScreen(location);
    this.fragment.openSearch(this.fragment.searchView, location[1]);
  }
}
