/*
 * Click listener for the take-out row's buy view. Its debouncing base class drops rapid repeat
 * clicks and forwards each accepted click to the target's clickBuyBtn.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeOutListItemView$$ViewInjector$1 extends DebouncingOnClickListener {
  final TakeOutListItemView$$ViewInjector injector;
  final TakeOutListItemView target;

  TakeOutListItemView$$ViewInjector$1(TakeOutListItemView$$ViewInjector injector, TakeOutListItemView target) { this.injector = injector; this.target = target; }

  @Override
  public void doClick(View view) { this.target.clickBuyBtn(); }
}
