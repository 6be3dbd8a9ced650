/*
 * Debouncing click listener for the address form's close view. A click calls goBack, which returns
 * only when the activity implements SingleFragmentActivity.ChildFragmentManager.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrUpdateAddrFragment$$ViewInjector$3
  extends DebouncingOnClickListener
{
  final CreateOrUpdateAddrFragment$$ViewInjector injector;
  final CreateOrUpdateAddrFragment fragment;
  
  CreateOrUpdateAddrFragment$$ViewInjector$3(CreateOrUpdateAddrFragment$$ViewInjector injector, CreateOrUpdateAddrFragment fragment)
  {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.goBack();
  }
}
