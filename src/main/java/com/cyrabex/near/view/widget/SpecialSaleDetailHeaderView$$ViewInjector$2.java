/*
 * Relays a click on the publish-note view to SpecialSaleDetailHeaderView.clickAddReplyBtn. The
 * DebouncingOnClickListener base class ignores clicks that arrive before its posted re-enable step
 * runs.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialSaleDetailHeaderView$$ViewInjector$2 extends DebouncingOnClickListener {
  final SpecialSaleDetailHeaderView$$ViewInjector injector;
  final SpecialSaleDetailHeaderView view;

  SpecialSaleDetailHeaderView$$ViewInjector$2(SpecialSaleDetailHeaderView$$ViewInjector injector, SpecialSaleDetailHeaderView view) {
    this.injector = injector;
    this.view = view;
  }

  @Override public void doClick(View clicked) {
    view.clickAddReplyBtn();
  }
}
