/*
 * Connects DetailAddCommentView's comment input field and send button to the views with matching
 * ids under the source, and nulls both references on reset.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DetailAddCommentView$$ViewInjector<T extends com.cyrabex.near.view.widget.DetailAddCommentView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout passed to inject must contain
    // both views.
    view = finder.findRequiredView(source, R.id.reply_et_comment, "field 'etAddContent'");
    target.etAddContent = finder.castView(view, R.id.reply_et_comment, "field 'etAddContent'");
    view = finder.findRequiredView(source, R.id.reply_ibtn_comment, "field 'ibtnAddComment'");
    target.ibtnAddComment = finder.castView(view, R.id.reply_ibtn_comment, "field 'ibtnAddComment'");
  }

  @Override public void reset(T target) {
    target.etAddContent = null;
    target.ibtnAddComment = null;
  }
}
