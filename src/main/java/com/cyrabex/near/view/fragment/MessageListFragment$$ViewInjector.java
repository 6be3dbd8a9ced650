/*
 * Binds the message list's own views onto a MessageListFragment. After the base list bindings, it
 * looks up the title text view and puts a back-click listener on the close view. reset undoes only
 * the title binding, after the base reset.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class MessageListFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.MessageListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings run first, so the inherited list views are set before this fragment's own
    // views are bound.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The close view is not stored on the target, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'");
    view.setOnClickListener(new MessageListFragment$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleView = null;
  }
}
