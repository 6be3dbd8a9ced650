/*
 * Gives each RecyclerView item fixed spacing: the same top, left and right offsets on every item,
 * and a bottom offset added to the last item alone.
 */
package com.cyrabex.near.view.viewhelper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonListItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpacing;
    private int bottomSpacing;
    private int leftSpacing;
    private int rightSpacing;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * One value serves both vertical sides and one serves both horizontal sides; the layout
     * manager supplies each view's position and the item count that getItemOffsets compares.
     */
    public CommonListItemDecoration(RecyclerView.LayoutManager layoutManager, int topBottomSpace, int leftRightSpace) {
        this.topSpacing = topBottomSpace;
        this.bottomSpacing = topBottomSpace;
        this.leftSpacing = leftRightSpace;
        this.rightSpacing = leftRightSpace;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // only the last item gets a bottom offset
        if (layoutManager.getPosition(view) == layoutManager.getItemCount() - 1) {
            outRect.bottom = bottomSpacing;
        }

        // Example: topBottomSpace 8 puts 8 above every item and 8 below only the final one, so
        // neighbours sit 8 apart rather than 16.
        outRect.right = rightSpacing;
        outRect.left = leftSpacing;
        outRect.top = topSpacing;
    }
}
