/*
 * Click listener that the injector attaches to the back view. Each click that the butterknife
 * debouncing base class lets through calls closeOrder on the captured fragment.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsOrderFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final GoodsOrderFragment$$ViewInjector injector;
  final GoodsOrderFragment fragment;

  GoodsOrderFragment$$ViewInjector$2(GoodsOrderFragment$$ViewInjector injector, GoodsOrderFragment fragment) {
    super();
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeOrder();
  }
}
