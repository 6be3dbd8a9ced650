/*
 * Click listener for the take-out header banner. Its debouncing base class drops rapid repeat
 * clicks and hands each accepted click to the target's clickBanner.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeoutListHeaderView$$ViewInjector$1 extends DebouncingOnClickListener {
  final TakeoutListHeaderView$$ViewInjector injector;
  final TakeoutListHeaderView target;

  TakeoutListHeaderView$$ViewInjector$1(TakeoutListHeaderView$$ViewInjector injector, TakeoutListHeaderView target) { this.injector = injector; this.target = target; }

  @Override
  public void doClick(View view) { this.target.clickBanner(); }
}
