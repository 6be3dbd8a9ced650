/*
 * Click listener for the take-out row's whole cell. Its debouncing base class drops rapid repeat
 * clicks and passes each accepted click to the target's clickCell.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeOutListItemView$$ViewInjector$2 extends DebouncingOnClickListener {
  final TakeOutListItemView$$ViewInjector injector;
  final TakeOutListItemView target;

  TakeOutListItemView$$ViewInjector$2(TakeOutListItemView$$ViewInjector injector, TakeOutListItemView target) { this.injector = injector; this.target = target; }

  @Override
  public void doClick(View view) { this.target.clickCell(); }
}
