/*
 * Binds the email screen's title, email input and verify button, and attaches two debounced click
 * handlers. Verify submits the email and back finishes the activity. reset clears all three view
 * references so the fragment holds none after its view is gone.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class OpenCardEmailFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.OpenCardEmailFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.company_et_email, "field 'etEmail'");
    target.emailView = finder.castView(view, R.id.company_et_email, "field 'etEmail'");
    // The same view supplies both the verifyView field and the submit click handler.
    view = finder.findRequiredView(source, R.id.company_tv_verify, "field 'tvVerify' and method 'clickVerify'");
    target.verifyView = finder.castView(view, R.id.company_tv_verify, "field 'tvVerify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.submitEmail();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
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
    target.emailView = null;
    target.verifyView = null;
  }
}
