/*
 * Binds the email-sent screen's email and title text views and attaches three debounced click
 * handlers. Complete checks whether a card now exists, close finishes the activity, and re-verify
 * returns to the open-card flow. reset clears only the two view fields.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class OpenCardEmailSendFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.OpenCardEmailSendFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.email_tv_email, "field 'tvEmail'");
    target.emailView = finder.castView(view, R.id.email_tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The complete button calls verifyComplete, which shows loading and starts the presenter's
    // card check.
    view = finder.findRequiredView(source, R.id.email_tv_complete, "method 'clickVerifyCompelte'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.verifyComplete();
        }
      });
    // The close button only finishes the activity and changes no stored state.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.finishActivity();
        }
      });
    // Re-verify sets card type 2 before reopening the open-card screen.
    view = finder.findRequiredView(source, R.id.email_tv_reverify, "method 'clickReVerify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.resendVerify();
        }
      });
  }

  @Override public void reset(T target) {

    target.emailView = null;
    target.titleView = null;
  }
}
