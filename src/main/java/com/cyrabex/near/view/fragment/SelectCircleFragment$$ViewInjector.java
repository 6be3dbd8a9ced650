/*
 * Binds the circle-selection fragment's title, close and right-title text views into its fields,
 * after the base list injector binds its own views, and hooks each view's click to a fragment
 * method; reset clears the same three fields. The fragment's initView reads these fields, so
 * binding has to happen before it runs.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class SelectCircleFragment$$ViewInjector<T extends SelectCircleFragment> extends com.cyrabex.near.view.fragment.BaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Base list bindings go first so this subclass only adds its own views on top of them.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'clickCity'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Clicking the title opens city selection; DebouncingOnClickListener drops rapid repeat
    // clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onChangeCityClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clickClose'");
    target.closeView = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.finishPage();
        }
      });
    // The right title view restarts the location lookup.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'reloadLocation'");
    target.rightTitleView = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.startRelocation();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // The three views are nulled after the base reset so the fragment keeps no view references.
    target.titleView = null;
    target.closeView = null;
    target.rightTitleView = null;
  }
}
