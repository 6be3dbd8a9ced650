/*
 * Lists the comments under one reply. Row 0 shows the reply, row 1 the comment count text, and
 * each later row one comment. bindGroup loads all three from a CommentGroupViewModel and redraws
 * the list. On a comment row tap, the user's own comment goes to the action listener with its id.
 * Another user's comment opens the shared add-comment pop-up aimed at that writer. When the app's
 * enabled flag is off, a tap only shows a toast.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.viewmodel.CommentGroupViewModel;
import com.cyrabex.near.view.viewmodel.CommentSimpleViewModel;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.widget.DetailAddCommentPopWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 评论列表：第一项为回复，第二项为评论数，其后为各条评论
 */
public class CommentListAdapter extends BaseListAdapter {

    Context context;
    /**
     * Handed to the add-comment pop-up when a comment row is tapped.
     */
    RecyclerView recyclerView;
    ReplyViewModel replyViewModel;
    private List<CommentSimpleViewModel> comments;
    private String commentCountText;
    private final int replyType = 1;
    private final int commentType = 2;
    private final int countType = 3;
    /**
     * Only forwarded to the pop-up's setReplyMode, so it should be set before rows are tapped.
     */
    int replyIndex;
    TopicDetailReplyAdapter.ItemActionListener actionListener;

    public CommentListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Replaces all data at once. notifyDataSetChanged redraws every row because no finer change is
     * tracked.
     */
    public void bindGroup(CommentGroupViewModel group) {
        replyViewModel = group.getReply();
        comments = group.getItems();
        commentCountText = group.getCommentCountText();
        notifyDataSetChanged();
    }

    public void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case replyType:
                view = LayoutInflater.from(context).inflate(R.layout.viewholder_detail_reply_item, parent, false);
                viewHolder = new CommentReplyNoteViewHolder(view);
                break;
            case countType:
                view = LayoutInflater.from(context).inflate(R.layout.viewholder_comment_list_count_item, parent, false);
                viewHolder = new CommentCountViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.viewholder_comment_list_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so it always agrees with getItemViewType.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case replyType:
                if (replyViewModel != null) {
                    CommentReplyNoteViewHolder replyNoteViewHolder = (CommentReplyNoteViewHolder) holder;
                    replyNoteViewHolder.bindNote(context, replyViewModel, actionListener);
                }
                break;
            case countType:
                CommentCountViewHolder countViewHolder = (CommentCountViewHolder) holder;
                countViewHolder.setCount(commentCountText);
                break;
            case commentType:
                // Comment rows map back to the list by subtracting the two fixed rows. For
                // example, position 2 shows comments.get(0).
                if (comments != null && replyViewModel != null) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.bind(comments.get(position - 2), position);
                }
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the reply type and position 1 the count type, whatever data is
        // bound.
        return position != 0 ? (position != 1 ? commentType : countType) : replyType;
    }

    @Override
    public int getItemCount() {
        // With a reply and 3 comments this returns 5, and with a reply and no list it returns 2.
        // Without a reply it counts only the comments, while positions 0 and 1 still get the reply
        // and count types.
        int cnt = 0;
        if (replyViewModel != null) {
            cnt = comments == null ? 2 : comments.size() + 2;
        } else {
            cnt = comments == null ? 0 : comments.size();
        }
        return cnt;
    }

    public void setActionListener(TopicDetailReplyAdapter.ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView nameView;
        TextView desView;
        TextView timeView;
        ImageView divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * position is the adapter position at bind time. The click handlers use getAdapterPosition
         * instead, so they report the row's current place after later changes.
         */
        public void bind(final CommentSimpleViewModel model, final int position) {
            iconView.setImageURI(model.getAvatarUri());
            // This is null only for a comment without a writer, and then clears nameView.
            SpannableString spannableString = model.buildReplyTextForUser(context, context.getResources().getColor(R.color.palette_orange), replyViewModel.getUser().getUserId());
            nameView.setText(spannableString);
            desView.setText(model.getText());
            timeView.setText(model.getPublishTimeText());
            // The enabled flag is read at click time, so a change made after binding takes effect
            // without rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NearApplication.getInstance().enabled) {
                        Toaster.showShortToast(context, "对不起，您无此操作权限！");
                    } else {
                        if (model.isSelfComment()) {
                            MobclickAgent.onEvent(context, "posts_del_comment");
                            // Passes the comment id and the row's current position to the
                            // listener. Nothing is passed when there is no listener or no
                            // CommentSimple.
                            if (actionListener != null && model != null && model.getCommentSimple() != null) {
                                actionListener.onItemAction(model.getCommentSimple().getComment_id(), getAdapterPosition(), 0);
                            }
                        } else {
                            MobclickAgent.onEvent(context, "posts_comment");
                            // The pop-up is a shared instance, so every tap sets its reply mode
                            // and listener again from this row.
                            DetailAddCommentPopWindow detailAddCommentPopWindow = DetailAddCommentPopWindow.getInstance();
                            detailAddCommentPopWindow.setReplyMode(replyIndex);
                            detailAddCommentPopWindow.showAddComment(context, itemView, replyViewModel.getReplyId2(),
                                    model.getWriter().getUserId(), model.getWriter().getNickname(), recyclerView, itemView, false, getAdapterPosition(), 2);
                            detailAddCommentPopWindow.setItemActionListener(actionListener, getAdapterPosition());
                        }
                    }
                }
            });
            // Tapping the name runs the same path as tapping the whole row.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.performClick();
                }
            });
            // Hides the divider on the last row. With 3 comments the last row is position 4, that
            // is 3 + 2 - 1.
            if (comments != null && position == comments.size() + 2 - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Holds the single count row. setCount shows the group's count text exactly as given.
     */
    class CommentCountViewHolder extends RecyclerView.ViewHolder {
        TextView countView;

        public CommentCountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void setCount(String count) {
            countView.setText(count);
        }

    }


}
