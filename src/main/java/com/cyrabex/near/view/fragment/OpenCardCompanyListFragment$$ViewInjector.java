/*
 * Binds the company list fragment's title view and two debounced click handlers after the base
 * list injector has done its own binding. The close button finishes the host activity and the add
 * button starts the add-company flow. reset clears the title reference after the base reset.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class OpenCardCompanyListFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.OpenCardCompanyListFragment> extends com.cyrabex.near.view.fragment.BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // Calling super first binds whatever views the base list fragment declares, before this class
    // adds its own.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.finishActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.open_tv_company, "method 'clickOpenCompany'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.addCompanyCard();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleView = null;
  }
}
