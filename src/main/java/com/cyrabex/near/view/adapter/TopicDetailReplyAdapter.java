/*
 * Lists replies under an optional topic-detail cell that sits at position 0 whenever topicDetail
 * is set. The item count is kept by hand rather than derived: loadReplies recomputes it, and
 * showSpecialTopic adds one slot the first time it runs. onBindViewHolder shifts reply indexes by
 * one while the topic cell is present. A single SpecialCellingViewHolder is cached and returned
 * for every type-0 request, and callers can reach it through getSpecialViewHolder.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.TopicDetailViewModel;
import com.cyrabex.near.view.widget.SpecialCellingView;

import java.util.List;

import timber.log.Timber;

public class TopicDetailReplyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ReplyViewModel> replies;
    private TopicDetailViewModel topicDetail = null;
    private ItemActionListener actionListener;
    private SpecialCellingView.OnClickListener onClickListener;
    /**
     * Equals the reply count, plus one while a topic detail occupies position 0; getItemCount
     * returns it unchanged.
     */
    private int itemCount = 0;
    private RecyclerView recyclerView;
    private SpecialCellingViewHolder specialViewHolder;
    private boolean specialShown = false;

    public TopicDetailReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * replies must not be null because its size is read at once; the RecyclerView is kept so that
     * each comment binding can receive it.
     */
    public void loadReplies(RecyclerView recyclerView, List<ReplyViewModel> replies) {
        this.recyclerView = recyclerView;
        this.replies = replies;
        itemCount = replies.size();
        if (topicDetail != null) {
            itemCount += 1;
        }
        notifyDataSetChanged();
        // The delayed refresh is skipped only when a topic detail is set but showSpecialTopic has
        // not yet marked it shown.
        if (topicDetail == null || specialShown) {
            // A second full refresh runs 600 ms later on the thread that called this method, which must
            // have a Looper. It is not cancelled if loadReplies is called again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Timber.i("帖子列表刷新--------");
                    notifyDataSetChanged();
                }
            }, 600);
        }
    }

    /**
     * The stored topic is always replaced, but the count is raised and the insert reported only on
     * the first call; with five replies the count goes from 5 to 6. Later calls update the data
     * without notifying.
     */
    public void showSpecialTopic(TopicDetailViewModel topic) {
        topicDetail = topic;
        if (!specialShown) {
            Timber.i("adapter显示特卖信息--------");
            itemCount += 1;
            notifyItemInserted(0);
            specialShown = true;
        }
    }

    public void setSpecialClickListener(SpecialCellingView.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns null until the RecyclerView first asks for a type-0 holder.
     */
    public SpecialCellingViewHolder getSpecialViewHolder() {
        return specialViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                // Only one special holder is ever built; later type-0 requests get the same
                // instance back.
                if (specialViewHolder == null) {
                    specialViewHolder = new SpecialCellingViewHolder(new SpecialCellingView(context));
                }
                holder = specialViewHolder;
                break;
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.viewholder_detail_reply_item, parent, false);
                holder = new ReplyNoteViewHolder(view);
                break;
            // Unknown view types fall back to the reply layout.
            default:
                View view2 = LayoutInflater.from(context).inflate(R.layout.viewholder_detail_reply_item, parent, false);
                holder = new ReplyNoteViewHolder(view2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a topic detail present, reply rows are shifted by one, so position 3 binds
        // replies.get(2).
        if (topicDetail != null) {
            if (getItemViewType(position) == 0) {
                ((SpecialCellingViewHolder) holder).bindTopicDetail(topicDetail);
            } else if (replies != null) {
                ((ReplyNoteViewHolder) holder).bindNote(context, replies.get(position - 1), actionListener);
                ((ReplyNoteViewHolder) holder).bindComment(context, recyclerView, replies.get(position - 1), actionListener);
            }
        } else if (replies != null) {
            ((ReplyNoteViewHolder) holder).bindNote(context, replies.get(position), actionListener);
            ((ReplyNoteViewHolder) holder).bindComment(context, recyclerView, replies.get(position), actionListener);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the topic cell only while topicDetail is set; otherwise every row,
        // including 0, is a reply.
        if (position == 0 && topicDetail != null) {
            return 0;
        }
        return 1;
    }

    public void setItemActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Checks the position alone, whether or not a topic detail is set.
     */
    public boolean isSpecialPosition(int position) {
        if (position == 0) {
            return true;
        }
        return false;
    }

    public class SpecialCellingViewHolder extends RecyclerView.ViewHolder {

        public SpecialCellingView specialView;

        public SpecialCellingViewHolder(View itemView) {
            super(itemView);
            this.specialView = (SpecialCellingView) itemView;
        }

        public void bindTopicDetail(TopicDetailViewModel model) {
            specialView.setData(model);
            // The click listener is read at bind time, so setSpecialClickListener must be called
            // before binding for the listener to take effect.
            specialView.setOnClickListener(onClickListener);
        }
    }

    public interface ItemActionListener {

        /**
         * Defines callbacks, keyed by reply or comment ids and a row position, that are passed to
         * each reply holder while binding.
         */
        void onItemSelected(String replyId, int position);

        void onItemAction(String replyId, int position, int action);

        void onItemReply(String commentId, String reuserId, String nickName, int position, String commentContent);

    }
}
