/*
 * Binds the city-selection fragment's title view into its field and wires the back icon's click to
 * finishPage, after the base list injector binds its views; reset nulls the title field. The back
 * icon is not stored in a field, so only its click listener refers to it.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class SelectCityFragment$$ViewInjector<T extends SelectCityFragment> extends com.cyrabex.near.view.fragment.BaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Back closes the activity, and the debouncing listener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.finishPage();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleView = null;
  }
}
