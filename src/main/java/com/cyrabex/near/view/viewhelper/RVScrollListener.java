/*
 * Turns scroll events from a linearly laid out RecyclerView into two abstract callbacks for
 * subclasses. One fires when a downward scroll leaves the adapter's last item fully visible. The
 * other, after every scroll, reports whether the list is at its very top.
 */
package com.cyrabex.near.view.viewhelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RVScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    public RVScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example: with 20 items this fires once position 19 is completely visible and dy is
        // positive; it fires again on each further downward scroll event while that holds.
        if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount() && dy > 0) {
            onReachEnd();
        }

        updateTopState(recyclerView);
    }

    public void updateTopState(RecyclerView recyclerView) {
        int i = layoutManager.findFirstVisibleItemPosition();
        int offset = recyclerView.computeVerticalScrollOffset();
        // Position 0 alone would also match while item 0 is partly scrolled off; offset 0 confirms
        // that no pixels have been scrolled.
        if (i == 0 && offset == 0) {
            onTopStateChanged(true);
        } else {
            onTopStateChanged(false);
        }
    }

    protected abstract void onReachEnd();

    protected abstract void onTopStateChanged(boolean isTop);
}
