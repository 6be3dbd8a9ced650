/*
 * Debouncing click listener for the address form's right title view. A click calls saveAddress,
 * which reads the form and asks the presenter to update or create the address.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrUpdateAddrFragment$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final CreateOrUpdateAddrFragment$$ViewInjector injector;
  final CreateOrUpdateAddrFragment fragment;
  
  CreateOrUpdateAddrFragment$$ViewInjector$1(CreateOrUpdateAddrFragment$$ViewInjector injector, CreateOrUpdateAddrFragment fragment)
  {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.saveAddress();
  }
}
