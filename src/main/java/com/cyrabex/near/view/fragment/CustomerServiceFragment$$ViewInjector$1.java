/*
 * Click listener that the injector attaches to the close view. Each click that the butterknife
 * debouncing base class lets through calls closeFragment on the fragment captured at construction.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerServiceFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final CustomerServiceFragment$$ViewInjector injector;
  final CustomerServiceFragment fragment;

  CustomerServiceFragment$$ViewInjector$1(CustomerServiceFragment$$ViewInjector injector, CustomerServiceFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeFragment();
  }
}
