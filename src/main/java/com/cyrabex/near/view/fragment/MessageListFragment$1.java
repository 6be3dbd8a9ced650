/*
 * Pull-to-refresh listener for the message list: each swipe asks the fragment's presenter to
 * reload from the first page.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MessageListFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
  final MessageListFragment fragment;

  MessageListFragment$1(MessageListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.presenter.loadFirstPage();
  }
}
