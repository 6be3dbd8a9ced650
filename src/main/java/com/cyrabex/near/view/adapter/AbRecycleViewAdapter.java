/*
 * Wraps a subclass's content rows with header views, footer views and an optional load-more row in
 * one RecyclerView adapter. Positions run in order: headers, then content, then footers, then
 * load-more. getItemViewType encodes each region into its own view type range, and
 * onCreateViewHolder decodes it back to the stored view or to the subclass's holder. Subclasses
 * supply content through four abstract methods that use content-relative positions.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.view.widget.DefaultLoadMoreView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers may hold the same view more than once, whereas addFooter skips a footer that is
     * already present.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    /**
     * When true, getItemCount adds one row for loadMoreView after the footers.
     */
    private boolean showLoadMore = false;
    private View loadMoreView;


    public AbRecycleViewAdapter(Context context) {
        loadMoreView = new DefaultLoadMoreView(context);
    }

    public void addHeader(@NonNull View header) {
        if (header == null) {
            throw new IllegalArgumentException("You can't have a null header!");
        } else {
            headerViews.add(header);
        }
    }

    /**
     * Removes only the first matching entry. Removing a view that was never added does nothing.
     */
    public void removeHeader(@NonNull View header) {
        if (header == null) {
            throw new IllegalArgumentException("You can't remove a null header!");
        } else {
            headerViews.remove(header);
        }
    }

    public void addFooter(@NonNull View footer) {
        if (footer == null) {
            throw new IllegalArgumentException("You can\'t have a null footer!");
        } else {
            if (!this.footerViews.contains(footer)) {
                footerViews.add(footer);
            }

        }
    }

    /**
     * Only visibility changes. Hidden rows are still counted in getItemCount.
     */
    public void setHeadersVisible(boolean visible) {
        Iterator iterator = this.headerViews.iterator();

        while (iterator.hasNext()) {
            View footer = (View) iterator.next();
            footer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    public void setFootersVisible(boolean visible) {
        Iterator iterator = this.footerViews.iterator();

        while (iterator.hasNext()) {
            View footer = (View) iterator.next();
            footer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    public int getHeaderCount() {
        return headerViews.size();
    }


    public int getFooterCount() {
        return footerViews.size();
    }

    /**
     * Header types run from -1000 up to -1000 plus the header count minus one. With 2 headers,
     * these are -1000 and -999.
     */
    private boolean isHeaderPosition(int viewType) {
        return viewType >= -1000 && viewType < this.headerViews.size() - 1000;
    }

    /**
     * Footers use the same scheme from -2000, so the footer range would reach the header range
     * only at 1000 footers.
     */
    private boolean isFooterPosition(int viewType) {
        return viewType >= -2000 && viewType < this.footerViews.size() - 2000;
    }

    /**
     * Content view types must therefore avoid 0 and both negative ranges. Otherwise their rows are
     * built as header, footer or load-more rows.
     */
    private boolean isLoadMorePosition(int viewType) {
        return viewType == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (isHeaderPosition(viewType)) {
            // Decodes the list index from the type. For example, type -999 gives header index 1.
            int count = Math.abs(viewType + 1000);
            final View headerView = this.headerViews.get(count);
            viewHolder = new RecyclerView.ViewHolder(headerView) {
            };
        } else if (isFooterPosition(viewType)) {
            int count = Math.abs(viewType + 2000);
            final View footerView = this.footerViews.get(count);
            viewHolder = new RecyclerView.ViewHolder(footerView) {
            };
        } else if (isLoadMorePosition(viewType)) {
            viewHolder = new RecyclerView.ViewHolder(loadMoreView) {
            };
        } else {
            viewHolder = onCreateContentViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headerViews.size() && position < headerViews.size() + getContentItemCount()) {
            onBindContentViewHolder(holder, position - headerViews.size());
        }
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getContentItemViewType(int position);

    public abstract int getContentItemCount();

    // Header view types start at -1000, footer view types at -2000; 0 is the load-more view
    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 content items and 1 footer: position 1 gives -999, and
        // position 4 gives the subclass type for content item 2. Position 7 gives 7 - 2000 - 2 - 5
        // = -2000, which is footer 0. With showLoadMore, position 8 gives 0.
        return position < this.headerViews.size() ? position - 1000 : (position < this.headerViews.size() + getContentItemCount() ? getContentItemViewType(position - this.headerViews.size()) : (this.showLoadMore && position == this.footerViews.size() + getContentItemCount() + this.headerViews.size() ? 0 : position - 2000 - this.headerViews.size() - getContentItemCount()));
    }

    @Override
    public int getItemCount() {
        int count = getHeaderCount() + getFooterCount() + getContentItemCount();
        if (showLoadMore) {
            count++;
        }
        return count;
    }
}
