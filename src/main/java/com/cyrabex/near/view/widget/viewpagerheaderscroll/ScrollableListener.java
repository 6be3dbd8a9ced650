package com.cyrabex.near.view.widget.viewpagerheaderscroll;

import android.view.MotionEvent;

/**
 * A page of the pager under a scrolling header: says whether a touch drags the page's own list.
 */
public interface ScrollableListener {
    boolean isViewBeingDragged(MotionEvent event);
}
