/*
 * Binds the message list's sticky-header TextView into HeaderHolder.header, failing with a
 * field-named error if the id is missing; reset nulls it again.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class MessageListAdapter$HeaderHolder$$ViewInjector<T extends MessageListAdapter.HeaderHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_tv_header, "field 'header'");
    target.header = finder.castView(view, R.id.message_tv_header, "field 'header'");
  }

  @Override
  public void reset(T target) {
    target.header = null;
  }
}
