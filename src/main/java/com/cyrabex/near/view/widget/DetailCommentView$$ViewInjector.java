/*
 * Connects DetailCommentView's comment-preview views to their ids in the source.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DetailCommentView$$ViewInjector<T extends com.cyrabex.near.view.widget.DetailCommentView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // commentAll, commentItem1 and commentItem2 are stored as plain View without a cast. Only the
    // text and image views go through castView.
    view = finder.findRequiredView(source, R.id.reply_ll_commentall, "field 'commentAll'");
    target.commentAll = view;
    view = finder.findRequiredView(source, R.id.reply_tv_commentall, "field 'tvCommentAll'");
    target.tvCommentAll = finder.castView(view, R.id.reply_tv_commentall, "field 'tvCommentAll'");
    view = finder.findRequiredView(source, R.id.reply_iv_commentall, "field 'ivCommentAll'");
    target.ivCommentAll = finder.castView(view, R.id.reply_iv_commentall, "field 'ivCommentAll'");
    view = finder.findRequiredView(source, R.id.reply_comment_item1, "field 'commentItem1'");
    target.commentItem1 = view;
    view = finder.findRequiredView(source, R.id.reply_comment_item2, "field 'commentItem2'");
    target.commentItem2 = view;
  }

  /**
   * Nulls all five references injected above.
   */
  @Override public void reset(T target) {
    target.commentAll = null;
    target.tvCommentAll = null;
    target.ivCommentAll = null;
    target.commentItem1 = null;
    target.commentItem2 = null;
  }
}
