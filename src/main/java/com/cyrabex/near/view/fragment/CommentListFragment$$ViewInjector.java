/*
 * Binds the comment list's title and close button for ButterKnife on top of the base list
 * bindings. inject fills titleView from tv_title and routes taps on tv_close to clickBack. reset
 * clears only titleView, because the close button's listener is never kept in a field.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class CommentListFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.CommentListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first, so every field that BaseListFragment declares is handled
    // before this class adds its own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks the id, and the quoted text names the member
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'");
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap calls clickBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.titleView = null;
  }
}
