/*
 * Base of screens that pull to refresh. It drives the optional SwipeRefreshLayout through the
 * NearRefreshView calls, and each call does nothing when the layout wasn't bound. The empty, error
 * and content states are left as no-ops.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.cyrabex.near.app.NearRefreshView;

/**
 * Base of the detail screens that pull to refresh. The layout holds a SwipeRefreshLayout with
 * the id swipe_refresh_layout.
 */
public abstract class BaseRefreshFragment extends BaseFragment implements NearRefreshView {

    /**
     * Assigned by the generated injector; null when the layout has no swipe_refresh_layout.
     */
    SwipeRefreshLayout refreshLayout;

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoadMore() {
        if (refreshLayout != null) {
            // Posting defers the spinner to the view's message queue, after the current pass,
            // instead of setting it at once.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because reset may clear the field before the posted task runs.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                }
            });
        }
    }

    /**
     * The refresh screens show no separate empty, error or content state.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showContent() {
    }
}
