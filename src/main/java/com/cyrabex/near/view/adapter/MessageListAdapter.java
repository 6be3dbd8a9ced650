/*
 * Shows messages as rows grouped under sticky headers by read timestamp. setMessages supplies the
 * list. For each row, bindItem sets the separator indent from the next row's timestamp, and
 * bindContent fills avatar, text, comment and image by message type. bindContent also wires taps
 * to a web page, a topic or special-sale page, or a post's comment list. The StickyHeaderAdapter
 * methods use the read timestamp as the header id and label each header with that row's time text.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.viewmodel.MessageViewModel;
import com.cyrabex.near.view.widget.StickyHeaderAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    /**
     * Null until setMessages; getItemCount treats null as zero rows.
     */
    private List<MessageViewModel> messages;

    Context context;
    private LayoutInflater inflater;

    public MessageListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setMessages(List<MessageViewModel> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The second argument actually receives the view type from onCreateViewHolder; it is unused,
     * as there is a single row layout.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.viewholder_messagelist_content, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The separator runs full width on the last row of a timestamp group and is indented
     * elsewhere. Example: timestamps [5,5,7] give position 0 indented (next is also 5), position 1
     * full width (next is 7), and position 2 indented because no next row exists.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.line.getLayoutParams();
        if (messages.size() > position + 1 &&
                messages.get(position).getReadTimestamp() != messages.get(position + 1).getReadTimestamp()) {
            params.leftMargin = 0;
            viewHolder.line.setLayoutParams(params);
        } else {
            params.leftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s60);
            viewHolder.line.setLayoutParams(params);
        }
        bindContent(viewHolder, messages.get(position));
    }

    /**
     * Each branch sets the text color, margins and visibility it depends on, since holders are
     * recycled across message types.
     */
    private void bindContent(ViewHolder viewHolder, final MessageViewModel model) {
        LinearLayout.LayoutParams params = null;
        if (model.isBasicType()) {
            viewHolder.userImage.setImageResource(R.drawable.systemimg);
        } else {
            viewHolder.userImage.setImageURI(model.getAvatarUri());
        }

        // Type-zero rows hide the topic line and give the action text a spacing_normal top margin
        // instead.
        if (model.isTypeZero()) {
            viewHolder.topic.setVisibility(View.GONE);
            viewHolder.action.setTextColor(context.getResources().getColor(R.color.palette_black_light));
            params = (LinearLayout.LayoutParams) viewHolder.action.getLayoutParams();
            params.setMargins(0, (int) context.getResources().getDimension(R.dimen.spacing_normal), 0, 0);
            viewHolder.action.setLayoutParams(params);
            viewHolder.action.setText(model.getContent());
        } else {
            viewHolder.topic.setVisibility(View.VISIBLE);
            viewHolder.topic.setText(model.getTopicName());
            if (model.isBasicType()) {
                viewHolder.action.setTextColor(context.getResources().getColor(R.color.palette_black_light));
                viewHolder.action.setText(model.getContent());
            } else {
                viewHolder.action.setTextColor(context.getResources().getColor(R.color.palette_gray));
                viewHolder.action.setText(model.buildMessageText(context));
            }
            // Clears the top margin a previous type-zero binding may have left on this recycled
            // view.
            params = (LinearLayout.LayoutParams) viewHolder.action.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            viewHolder.action.setLayoutParams(params);
            viewHolder.topic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToTopic(model);
                }
            });
        }

        if (model.isActionType() && !TextUtils.isEmpty(model.getCommentContent())) {
            viewHolder.comment.setVisibility(View.VISIBLE);
            viewHolder.comment.setText(model.getCommentContent());
        } else {
            viewHolder.comment.setVisibility(View.GONE);
        }

        // Taps are checked in order: type-zero with a non-empty scheme URL opens a web view,
        // like-type opens the topic, and action-type opens the post's comments. Each case also
        // requires hasActionType(); otherwise the tap only logs the analytics event.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "message_click");
                if(model.isTypeZero() && model.hasActionType() && !TextUtils.isEmpty(model.getUrlWithScheme())){
                    IntentHelper.getInstance().openCommonWebViewExtended(context, model.getUrlWithScheme(), true,
                                R.anim.activity_animation_right_left,R.anim.activity_animation_left_right);
                }else if(model.isLikeType() && model.hasActionType()){
                    navigateToTopic(model);
                }else if(model.isActionType() && model.hasActionType()){
                    navigateToPost(model);
                }
            }
        });

        // A null post image URI hides the thumbnail; any non-null URI shows it.
        if(model.getPostImageUri() == null){
            viewHolder.replyImage.setVisibility(View.GONE);
        }else{
            viewHolder.replyImage.setVisibility(View.VISIBLE);
            viewHolder.replyImage.setImageURI(model.getPostImageUri());
        }
    }

    /**
     * A nonzero activity id routes to the special-sale detail page with an empty final argument;
     * zero routes to the plain topic detail using the topic's id and name.
     */
    private void navigateToTopic(MessageViewModel model){
        int activityId = model.getActivityId();
        if(activityId != 0){
            IntentHelper.getInstance().openSpecialSaleDetail(context, activityId,
                    model.getMessageSimple().getTopic_id(), "");
        }else{
            IntentHelper.getInstance().openTopicDetail(context, model.getMessageSimple().getTopic_id(),
                    model.getMessageSimple().getTopic_name(), model.isTopicType());
        }
    }

    private void navigateToPost(MessageViewModel model){
        // Opens the post's comment list, passing the activity id through even when it is zero.
        IntentHelper.getInstance().openCommentList(context, model.getMessageSimple().getPost_id(), model.getActivityId());
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    /**
     * Rows with equal read timestamps share a header id, the same grouping bindItem uses for its
     * separators.
     */
    @Override
    public long getHeaderId(int position) {
        return messages.get(position).getReadTimestamp();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView userImage;
        TextView action;
        TextView topic;
        TextView comment;
        SimpleDraweeView replyImage;
        ImageView line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        bindHeaderHolder((HeaderHolder) viewholder, position);
    }

    public HeaderHolder createHeaderHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_messagelist_header, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * The label comes from the message at the given position, not from a separate group list.
     */
    public void bindHeaderHolder(HeaderHolder viewholder, int position) {
        viewholder.header.setText(messages.get(position).getTimeText());
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
