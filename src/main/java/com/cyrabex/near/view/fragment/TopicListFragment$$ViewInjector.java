/*
 * Binds TopicListFragment's location-error bar and its text view after the base list views. A
 * debounced click on the bar calls clickLocationTip. reset clears both fields after the base
 * reset.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class TopicListFragment$$ViewInjector<T extends TopicListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The bar is a required view, so the layout must contain rl_location_error.
    view = finder.findRequiredView(source, R.id.rl_location_error, "field 'rlLocationError' and method 'clickLocationTip'");
    target.rlLocationError = finder.castView(view, R.id.rl_location_error, "field 'rlLocationError'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View v) {
          target.clickLocationTip();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_location_me, "field 'tvLocationMe'");
    target.tvLocationMe = finder.castView(view, R.id.tv_location_me, "field 'tvLocationMe'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.rlLocationError = null;
    target.tvLocationMe = null;
  }
}
