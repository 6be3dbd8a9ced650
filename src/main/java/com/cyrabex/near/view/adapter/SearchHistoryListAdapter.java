/*
 * Lists past search strings in a RecyclerView, one text row each, and reports taps by position.
 * setItems swaps in a new list and refreshes, while the AbRecycleViewAdapter base drives the
 * content count, type, create and bind calls. Each holder attaches its click listener once, when
 * it is created, and reads its position only when tapped.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryListAdapter extends AbRecycleViewAdapter {
    private Context context;
    /**
     * Starts as an empty list so that counting works before setItems; setItems keeps the caller's
     * list object itself.
     */
    private List<String> items = null;
    OnItemClickListener itemClickListener = null;

    public SearchHistoryListAdapter(Context context) {
        super(context);
        this.context = context;
        items = new ArrayList<String>();
    }

    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Leaves the row unbound when the position is at or beyond the list size.
        if (items.size() > position) {
            ((ViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getContentItemViewType(int position) {
        // Every content row reports the same view type, -1.
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        // views are injected by SearchHistoryListAdapter$ViewHolder$$ViewInjector
        TextView tvSearchContent;
        LinearLayout llParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Set once per holder rather than in bind, so rebinding never stacks listeners;
            // getAdapterPosition gives the row's current position at the moment of the tap.
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(String search) {
            tvSearchContent.setText(search);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the list passed to setItems.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
