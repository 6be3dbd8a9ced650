/*
 * Forwards a tap on the close view to the fragment's clickClose, which finishes the hosting
 * activity; the ButterKnife base drops repeat taps in quick succession.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final CompanyCardFragment$$ViewInjector injector;
  final CompanyCardFragment target;

  CompanyCardFragment$$ViewInjector$2(CompanyCardFragment$$ViewInjector injector, CompanyCardFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.clickClose();
  }
}
