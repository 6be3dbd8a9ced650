/*
 * Shows a list of takeout view models in a RecyclerView through the content hooks of
 * AbRecycleViewAdapter, with one TakeOutListItemView per row. setItems swaps the backing list and
 * forces a full refresh. Each bind hands the row view its model, its index among content rows and
 * the click listener current at that moment.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.view.viewmodel.TakeoutItemViewModel;
import com.cyrabex.near.view.widget.TakeOutListItemView;

import java.util.List;

public class TakeOutListAdapter extends AbRecycleViewAdapter {
    /**
     * The caller's list itself is kept, not a copy, and it stays null until setItems is called.
     */
    private List<TakeoutItemViewModel> items;
    private TakeOutListItemView.ItemClickListener itemClickListener;
    private Context context;

    public TakeOutListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setItems(List<TakeoutItemViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The listener is applied only during binding, so rows already on screen keep the old one
     * until they are rebound.
     */
    public void setItemClickListener(TakeOutListItemView.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentItemCount() {
        // A null list reports zero content rows, so onBindContentViewHolder is never reached
        // before setItems.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(items.get(position));
        ((ViewHolder) holder).setClickListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets a fresh item view built from the stored context; the parent is not
        // used.
        return new ViewHolder(new TakeOutListItemView(context));
    }

    @Override
    public int getContentItemViewType(int position) {
        // All content rows share one view type, so any holder can be reused for any row.
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TakeOutListItemView listItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.listItemView = (TakeOutListItemView) itemView;
        }

        public void bind(TakeoutItemViewModel model) {
            // The index passed is the adapter position minus the header count; with one header,
            // the row at adapter position 1 binds as index 0.
            this.listItemView.bind(model, getAdapterPosition() - getHeaderCount());
        }

        public void setClickListener(TakeOutListItemView.ItemClickListener itemClickListener) {
            this.listItemView.setItemClickListener(itemClickListener);
        }
    }
}
