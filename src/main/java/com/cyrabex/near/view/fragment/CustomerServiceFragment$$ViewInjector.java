/*
 * Binds the customer service layout to its fragment. inject looks up each view by id, stores the
 * title and parent views in the fragment's package-private fields, and attaches listeners that
 * call closeFragment and openWeChat; reset nulls only the two stored fields.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CustomerServiceFragment$$ViewInjector<T extends CustomerServiceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent, so a layout
    // lacking any of these views stops injection.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parentView = view;
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
    view.setOnClickListener(new CustomerServiceFragment$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.ll_open_wx_client, "method 'clickOpenWxClient'");
    view.setOnClickListener(new CustomerServiceFragment$$ViewInjector$2(this, target));
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.parentView = null;
  }
}
