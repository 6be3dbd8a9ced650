/*
 * Debouncing click listener for the choose-building row. A click calls onChooseBuildingClick,
 * which shows the building wheel dialog, builds it first, or loads the buildings.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateOrUpdateAddrFragment$$ViewInjector$2
  extends DebouncingOnClickListener
{
  final CreateOrUpdateAddrFragment$$ViewInjector injector;
  final CreateOrUpdateAddrFragment fragment;
  
  CreateOrUpdateAddrFragment$$ViewInjector$2(CreateOrUpdateAddrFragment$$ViewInjector injector, CreateOrUpdateAddrFragment fragment)
  {
    this.injector = injector;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.fragment.onChooseBuildingClick();
  }
}
