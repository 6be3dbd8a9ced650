/*
 * Forwards taps on the subtract button to decreaseCount; refreshCount disables that button at a
 * count of 1. The debouncing base drops taps that arrive before it re-enables itself.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class  TakeOutGoodsOrderFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final TakeOutGoodsOrderFragment$$ViewInjector injector;
  final TakeOutGoodsOrderFragment fragment;

  TakeOutGoodsOrderFragment$$ViewInjector$4(TakeOutGoodsOrderFragment$$ViewInjector injector, TakeOutGoodsOrderFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.decreaseCount();
  }
}
