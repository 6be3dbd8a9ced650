/*
 * Forwards a tap on the open-card text to the fragment's clickOpen, through ButterKnife's
 * DebouncingOnClickListener base, which drops repeat taps that arrive in quick succession.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyCardFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final CompanyCardFragment$$ViewInjector injector;
  final CompanyCardFragment target;

  CompanyCardFragment$$ViewInjector$1(CompanyCardFragment$$ViewInjector injector, CompanyCardFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.clickOpen();
  }
}
