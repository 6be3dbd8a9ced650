/*
 * Binds the title text view of the submit-success screen and attaches a debounced close handler
 * that finishes the host activity. reset clears the title reference.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class OpenCompanyCommitSuccessFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.OpenCompanyCommitSuccessFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.finishActivity();
        }
      });
  }

  @Override public void reset(T target) {

    target.titleView = null;
  }
}
