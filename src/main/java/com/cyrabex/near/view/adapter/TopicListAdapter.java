/*
 * Shows topic view models through the content hooks of AbRecycleViewAdapter and also serves as a
 * StickyHeaderAdapter. Each topic picks its row type from isSpecialType: special topics get a
 * SpecialCellingTopicView, and the rest get a TopicListItemView. Header ids come from each topic's
 * panic-good state, so neighbouring topics in the same state map to one header, whose title and
 * colour are taken from the topic at that position. The holders created for special rows are
 * collected so callers can reach them.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.TopicViewModel;
import com.cyrabex.near.view.widget.SpecialCellingTopicView;
import com.cyrabex.near.view.widget.StickyHeaderAdapter;
import com.cyrabex.near.view.widget.TopicListItemView;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends AbRecycleViewAdapter implements StickyHeaderAdapter{
    private Context context;
    private List<TopicViewModel> topics;
    /**
     * Package-private; it is read inside ViewHolder.bind each time a regular row is bound.
     */
    TopicListClickListener clickListener;
    private SpecialCellingTopicView.OnClickListener specialClickListener;
    private SpecialCellingTopicViewHolder specialViewHolder;
    /**
     * Mirrors topics.size() as of the last setTopics call and is reported as the content row
     * count.
     */
    private int itemCount = 0;
    /**
     * Every special holder the RecyclerView asks for is appended here, and nothing is ever
     * removed.
     */
    private List<SpecialCellingTopicViewHolder> specialViewHolders;

    public TopicListAdapter(Context context) {
        super(context);
        this.context = context;
        specialViewHolders = new ArrayList<SpecialCellingTopicViewHolder>();
    }

    public void setTopics(List<TopicViewModel> newTopics) {
        this.topics = newTopics;
        // newTopics must not be null because its size is read at once.
        itemCount = topics.size();
        notifyDataSetChanged();
    }

    public void setClickListener(TopicListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public List<SpecialCellingTopicViewHolder> getSpecialViewHolders() {
        return this.specialViewHolders;
    }

    public void setSpecialClickListener(SpecialCellingTopicView.OnClickListener specialClickListener) {
        this.specialClickListener = specialClickListener;
    }

    @Override
    public int getContentItemCount() {
        return this.itemCount;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(topics.size() >= position) {
            TopicViewModel model = topics.get(position);
            // Special rows get both their data and the special click listener on the special view,
            // while other rows go through ViewHolder.bind.
            if(getContentItemViewType(position) == 2) {
                ((SpecialCellingTopicViewHolder) holder).specialView.setData(model);
                ((SpecialCellingTopicViewHolder) holder).specialView.setOnClickListener(specialClickListener);
            } else {
                ((ViewHolder)holder).bind(model);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                ViewHolder viewholder = new ViewHolder(new TopicListItemView(context));
                holder = viewholder;
                break;
            case 2:
                // Each new special holder overwrites specialViewHolder, so that field holds only
                // the most recent one, while the list keeps all of them.
                specialViewHolder = new SpecialCellingTopicViewHolder(new SpecialCellingTopicView(context));
                specialViewHolders.add(specialViewHolder);
                holder = specialViewHolder;
                break;
            // Unknown view types get a regular topic row.
            default:
                ViewHolder viewholder1 = new ViewHolder(new TopicListItemView(context));
                holder = viewholder1;
                break;
        }

        return holder;
    }

    @Override
    public int getContentItemViewType(int position) {
        // topics must already be set; a special topic yields type 2 and any other yields type 1.
        TopicViewModel model = topics.get(position);
        if(model.isSpecialType()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Topics with the same panic-good state share a header id; for example, states 1, 1, 0
        // give ids 1, 1, 0.
        TopicViewModel topic = topics.get(position);
        return topic.getPanicGoodState();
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

        View headerView = LayoutInflater.from(context).inflate(R.layout.viewholder_topic_list_header, parent, false);
        HeaderHolder headerHolder = new HeaderHolder(headerView);

        return headerHolder;
    }

    public void bindHeaderHolder(HeaderHolder viewholder, int position) {

        // The header text comes from the topic at the given position, so that topic's tab title
        // names the group.
        TopicViewModel headerItem = topics.get(position);
        viewholder.titleView.setText(headerItem.getTabTitle());
        if(headerItem.getPanicGoodState() == 0) {
            // 改变失效标签的颜色为灰色
            viewholder.titleView.setTextColor(context.getResources().getColor(R.color.palette_aluminium));
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout's root view must be a TextView for this cast to succeed.
            this.titleView = (TextView) itemView;
        }
    }

    public class SpecialCellingTopicViewHolder extends RecyclerView.ViewHolder {

        public SpecialCellingTopicView specialView;

        public SpecialCellingTopicViewHolder(View itemView) {
            super(itemView);
            this.specialView = (SpecialCellingTopicView) itemView;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TopicListItemView listItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.listItemView = (TopicListItemView) itemView;
        }

        public void bind(TopicViewModel model) {

            listItemView.setData(model);
            // A listener is attached only if one was set before binding. The position it reports
            // is read when the click happens, not when the row was bound.
            if (clickListener != null) {
                listItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onTopicClick(getAdapterPosition());
                    }
                });
            }
        }
    }

    public void setHeadersEnabled(boolean enabled) {
        this.headersEnabled = enabled;
    }

    public void setCellsEnabled(boolean enabled) {
        this.cellsEnabled = enabled;
    }

    private int headerPosition = -1;
    private boolean headersEnabled = false;
    private boolean cellsEnabled = true;

    public interface TopicListClickListener {
        void onTopicClick(int position);
    }

}
