/*
 * Click listener that the message-list injector attaches to the close view. Each click that gets
 * past the debounce calls onBackClicked on the bound fragment, which finishes the hosting
 * activity.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageListFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final MessageListFragment$$ViewInjector injector;
  final MessageListFragment fragment;

  MessageListFragment$$ViewInjector$1(MessageListFragment$$ViewInjector injector, MessageListFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(
    View p0) {

    fragment.onBackClicked();
  }
}
