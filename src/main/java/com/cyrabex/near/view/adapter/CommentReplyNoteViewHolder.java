/*
 * Adapts the shared reply-note row for comment lists. The constructor hides the comment,
 * comment-add and topic-line views once the parent constructor has run. bindNote keeps the parent
 * binding but installs its own like-animation listener, which logs an analytics event and redraws
 * the like count and its color from the model.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.view.View;

import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.widget.LikeImageView;
import com.umeng.analytics.MobclickAgent;

public class CommentReplyNoteViewHolder extends ReplyNoteViewHolder{
    public CommentReplyNoteViewHolder(View view){
        super(view);
        hideExtraViews();
    }

    /**
     * Each view is null-checked, so a layout lacking any of them is skipped rather than failing.
     */
    public void hideExtraViews() {
        if(commentView != null){
            commentView.setVisibility(View.GONE);
        }

        if(commentAddView != null){
            commentAddView.setVisibility(View.GONE);
        }

        if(replyLineTopic != null){
            replyLineTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindNote(final Context context, final ReplyViewModel model, TopicDetailReplyAdapter.ItemActionListener listener) {
        super.bindNote(context, model, listener);
        ivLike.setAnimListener(new LikeImageView.AnimListener() {
            @Override
            public void onLikeChanged(boolean like) {
                MobclickAgent.onEvent(context, "posts_ding");
                tvLikeCount.setText(model.updateLikeCount(like));
                tvLikeCount.setTextColor(model.getReplyColor(context, like));
            }
        });
    }
}
