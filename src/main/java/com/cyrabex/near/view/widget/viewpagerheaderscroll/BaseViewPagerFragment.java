package com.cyrabex.near.view.widget.viewpagerheaderscroll;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.cyrabex.near.view.fragment.BaseListFragment;

/**
 * A list page of the pager under a scrolling header. It registers with its parent fragment, the
 * ScrollableFragmentListener, under the page index given in its arguments, while it exists.
 */
public abstract class BaseViewPagerFragment extends BaseListFragment implements ScrollableListener {
    private int fragmentIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentIndex = getArguments().getInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", 0);
        }
        if (getParentFragment() instanceof ScrollableFragmentListener) {
            ((ScrollableFragmentListener) getParentFragment()).registerScrollableListener(this, fragmentIndex);
        }
    }

    @Override
    public void onDestroy() {
        if (getParentFragment() instanceof ScrollableFragmentListener) {
            ((ScrollableFragmentListener) getParentFragment()).unregisterScrollableListener(this, fragmentIndex);
        }
        super.onDestroy();
    }

    @Override
    public boolean isViewBeingDragged(MotionEvent event) {
        return interceptTouchEvent(event);
    }

    /**
     * Whether the touch drags this page's list rather than the header.
     */
    public abstract boolean interceptTouchEvent(MotionEvent event);
}
