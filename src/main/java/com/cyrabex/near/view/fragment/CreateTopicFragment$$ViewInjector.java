/*
 * Binds CreateTopicFragment's three edit fields and its two click targets for ButterKnife. It has
 * no base injector to call first. inject writes the package-private fields directly and hangs
 * debounced listeners on tv_submit and iv_back. reset nulls only the three fields, because the
 * click targets are never stored on the fragment.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class CreateTopicFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.CreateTopicFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws when the id is missing, naming the field, so a layout without it
    // fails here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.topic_et_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.topic_et_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.topic_et_content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.topic_et_content, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.topic_et_contact, "field 'contactView'");
    target.contactView = finder.castView(view, R.id.topic_et_contact, "field 'contactView'");
    // The same local variable is reused for each click target, and only the listener keeps a
    // reference to the fragment.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'finishActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.finishActivity();
        }
      });
  }

  /**
   * The listeners stay on the views, which are dropped together with the fragment's view.
   */
  @Override public void reset(T target) {

    target.titleView = null;
    target.contentView = null;
    target.contactView = null;
  }
}
