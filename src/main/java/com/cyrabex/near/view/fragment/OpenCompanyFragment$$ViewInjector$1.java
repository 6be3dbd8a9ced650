/*
 * Click listener that the view injector attaches to the commit view. Once
 * DebouncingOnClickListener lets a click through, doClick calls the fragment's clickVerify, which
 * validates the form and submits it.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenCompanyFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final OpenCompanyFragment$$ViewInjector injector;
  final OpenCompanyFragment target;

  OpenCompanyFragment$$ViewInjector$1(OpenCompanyFragment$$ViewInjector injector, OpenCompanyFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.clickVerify();
  }
}
