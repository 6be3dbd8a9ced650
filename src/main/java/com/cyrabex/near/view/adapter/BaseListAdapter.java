/*
 * Provides an adapter with no rows: zero items, no view holders and the default view type.
 * Subclasses such as CommentListAdapter replace these methods.
 */
package com.cyrabex.near.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class BaseListAdapter extends RecyclerView.Adapter{


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
