package com.cyrabex.near.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;

import java.util.List;

/**
 * Base of the list screens: a RecyclerView (id recycler_view) in a SwipeRefreshLayout (id
 * swipe_refresh_layout), bound under both names the screens use, and an optional empty text
 * (id tv_empty) that shows getEmptyMessage. Rendering is left to the subclasses.
 */
public abstract class BaseListFragment extends BaseFragment implements NearListView {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView emptyView;

    /**
     * Whether the list is scrolled to its top; pulling to refresh works only there.
     */
    private boolean listOnTop = true;

    /**
     * Whether refresh was last requested as enabled through setRefreshEnabled.
     */
    private boolean refreshEnabled = true;

    @Override
    public void renderGroup(NearGroupViewModel nearGroupViewModel) {
    }

    @Override
    public void renderItems(List<? extends NearViewModel> nearViewModels) {
    }

    @Override
    public void hideLoadMore() {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled && listOnTop);
        }
    }

    @Override
    public void hideRefresh() {
        setRefreshing(false);
    }

    @Override
    public void showLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    setRefreshing(true);
                }
            });
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void onListTopChanged(boolean isTop) {
        listOnTop = isTop;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshEnabled && isTop);
        }
    }

    /**
     * The text shown when the list has nothing.
     */
    public String getEmptyMessage() {
        return "";
    }

    @Override
    public void showEmpty() {
        if (emptyView != null) {
            emptyView.setText(getEmptyMessage());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
