/*
 * Leaves headerHeight of empty space above the first row of a RecyclerView. The constructor reads
 * the row width in items, the span count, from the layout manager once. getItemOffsets then gives
 * that top offset to every position below the span count.
 */
package com.cyrabex.near.view.viewhelper;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cyrabex.near.view.widget.MyLinearLayoutManager;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int headerHeight;

    public HeaderItemDecoration(RecyclerView.LayoutManager layoutManager, int headerHeight) {
        // These are exact class checks, so a subclass of these managers matches none of the
        // branches; any manager that matches no branch leaves spanCount at 0, and then no item
        // gets the top offset.
        if (layoutManager.getClass() == LinearLayoutManager.class || layoutManager.getClass() == MyLinearLayoutManager.class) {
            spanCount = 1;
        } else if (layoutManager.getClass() == GridLayoutManager.class) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            spanCount = manager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        this.headerHeight = headerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // items of the first row leave room for the header
        int pos = parent.getChildLayoutPosition(view);
        // Example: with 3 spans, positions 0, 1 and 2 get headerHeight on top, and position 3
        // onward get 0.
        outRect.top = pos < spanCount ? headerHeight : 0;
    }
}
