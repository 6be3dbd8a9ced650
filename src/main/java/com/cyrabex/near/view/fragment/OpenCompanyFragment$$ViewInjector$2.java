/*
 * Click listener that the view injector attaches to the back view. Once DebouncingOnClickListener
 * lets a click through, doClick calls the fragment's clickBack, which finishes the hosting
 * activity.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenCompanyFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final OpenCompanyFragment$$ViewInjector injector;
  final OpenCompanyFragment target;

  OpenCompanyFragment$$ViewInjector$2(OpenCompanyFragment$$ViewInjector injector, OpenCompanyFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.clickBack();
  }
}
