/*
 * Shows one reply in a detail reply list and wires its actions. The constructor injects all view
 * fields, after which an adapter calls bindNote to fill in the author, time, optional image, text
 * and shop, the delete button and the like state, and bindComment to fill the comment area and the
 * tap handlers; both read the same ReplyViewModel. Like changes update the count through the
 * model, while delete and comment actions report the reply id and adapter position to an
 * ItemActionListener. Several taps also log a Umeng analytics event.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.activity.CommentListActivity;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.widget.CopyTextView;
import com.cyrabex.near.view.widget.DetailAddCommentPopWindow;
import com.cyrabex.near.view.widget.DetailCommentView;
import com.cyrabex.near.view.widget.LikeImageView;
import com.umeng.analytics.MobclickAgent;

public class ReplyNoteViewHolder extends RecyclerView.ViewHolder {
    // views are injected by ReplyNoteViewHolder$$ViewInjector
    SimpleDraweeView ivUser;
    TextView tvName;
    TextView tvTime;
    SimpleDraweeView ivContent;
    CopyTextView tvContent;
    View lineShop;
    View vShop;
    SimpleDraweeView ivShop;
    TextView tvShop;
    TextView tvAddress;
    TextView tvDistance;
    ImageView ivDelete;
    LikeImageView ivLike;
    TextView tvLikeCount;
    View commentView;
    View commentAddView;

    View replyLineTopic;

    public ReplyNoteViewHolder(View itemView) {
        super(itemView);
        // Must run before any bind call, since every view field is null until the injector assigns
        // it; a missing or mistyped layout view fails here.
        ButterKnife.inject(this, itemView);
    }

    /**
     * Called again each time the holder is recycled for another model, so every optional view is
     * explicitly shown or hidden in both branches instead of keeping whatever state the previous
     * reply left.
     */
    public void bindNote(final Context context, final ReplyViewModel model, final TopicDetailReplyAdapter
            .ItemActionListener listener) {
        ivUser.setImageURI(model.getUserImageUri());
        // An avatar tap only records a "topic_user" event; no navigation happens here.
        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "topic_user");
            }
        });
        tvName.setText(model.getUser().getNickname());
        tvTime.setText(model.getPublishTime2());
        //reply content
        if (model.getReplyImageUri() == null) {
            ivContent.setVisibility(View.GONE);
        } else {
            ivContent.setVisibility(View.VISIBLE);
            ivContent.setAspectRatio(1.0f);
            ivContent.setImageURI(model.getReplyImageUri());
        }
        // isEmpty treats both null and "" as no text, and the content view is hidden in either
        // case.
        if (TextUtils.isEmpty(model.getReplyContent2())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(model.getReplyContent2());
        }
        //shop
        if (model.getShop() == null) {
            lineShop.setVisibility(View.GONE);
            vShop.setVisibility(View.GONE);
        } else {
            lineShop.setVisibility(View.VISIBLE);
            vShop.setVisibility(View.VISIBLE);
            ivShop.setImageURI(model.getShopImageUri());
            tvShop.setText(model.getShop().getTitle());
            tvAddress.setText(model.getShop().getAddress());
            tvDistance.setText(model.getDistanceText());
        }
        //del
        if (model.isOwnReply()) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(model.getReplyId2(), getAdapterPosition());
                    }
                }
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        //like
        ivLike.setImage(model);
        ivLike.setAnimListener(new LikeImageView.AnimListener() {
            @Override
            public void onLikeChanged(boolean isLiked) {
                MobclickAgent.onEvent(context, "topic_ding");
                tvLikeCount.setText(model.updateLikeCount(isLiked));
                tvLikeCount.setTextColor(model.getReplyColor(context, isLiked));
            }
        });
        // The initial colour and count come from the model's current liked state, so the row is
        // correct before any tap.
        tvLikeCount.setTextColor(model.getReplyColor(context, model.isLiked()));
        tvLikeCount.setText(model.getLikeCount2());
    }

    /**
     * The RecyclerView is only passed through to DetailCommentView and to the comment popup.
     */
    public void bindComment(final Context context, final RecyclerView view, final ReplyViewModel model, final
    TopicDetailReplyAdapter.ItemActionListener listener) {
        // A new DetailCommentView wraps commentView on every bind and receives the position as it
        // stands at bind time; the listeners below read the position when tapped instead.
        new DetailCommentView(commentView, view).bind(context, itemView, getAdapterPosition(), model, listener);
        commentAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "topic_comment");
                // Adding a comment depends on the application-wide enabled flag. When it is false
                // the popup is not opened and a short toast refuses the action.
                if (NearApplication.getInstance().enabled) {
                    // The popup is a shared instance, so its item listener, position and reply
                    // mode are set again on every open to point at this reply; the reply id, the
                    // author id and the nickname identify the reply being answered.
                    DetailAddCommentPopWindow popWindow = DetailAddCommentPopWindow.getInstance();
                    popWindow.showAddComment(context, itemView, model.getReplyId2(), model.getUser().getUserId(),
                            model.getUser().getNickname(), view, itemView, true, 0, 1);
                    popWindow.setItemActionListener(listener, getAdapterPosition());
                    popWindow.setReplyMode(model.getPosition());
                } else {
                    Toaster.showShortToast(context, "对不起，您无此操作权限！");
                }
            }
        });

        // A tap anywhere else on the row opens CommentListActivity for this reply with both the
        // adapter position and the model's own position, started through IntentHelper's for-result
        // path.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "topic_viewpost");
                Intent intent = CommentListActivity.createIntent(context, model.getReplyId2(), false,
                        getAdapterPosition(), model.getPosition());
                IntentHelper.getInstance().startTopicOrSaleForResult(context, intent);
            }
        });
    }

    // click on the like area, wired up by the view injector
    void clickLike() {
        // Forwards taps on the larger like area to ivLike, so that the icon's own click handling
        // runs as if the icon itself had been tapped.
        ivLike.performClick();
    }
}
