package com.cyrabex.near.view.widget.viewpagerheaderscroll;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * The drag test of a list page: the list takes the drag while it can still scroll towards its top.
 */
public class AbsListViewDelegate {
    public boolean isViewBeingDragged(MotionEvent event, RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.canScrollVertically(-1);
    }
}
