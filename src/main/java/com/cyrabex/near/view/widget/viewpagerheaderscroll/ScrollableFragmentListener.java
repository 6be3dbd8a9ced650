package com.cyrabex.near.view.widget.viewpagerheaderscroll;

/**
 * The fragment that holds the pager: keeps each page's ScrollableListener by page position.
 */
public interface ScrollableFragmentListener {
    void registerScrollableListener(ScrollableListener scrollableListener, int position);

    void unregisterScrollableListener(ScrollableListener scrollableListener, int position);
}
