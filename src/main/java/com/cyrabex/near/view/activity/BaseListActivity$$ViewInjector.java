/*
 * Binds a BaseListActivity's list views by id. inject looks up the swipe refresh layout, the
 * load-more indicator and the loading indicator as required views and writes them into the
 * target's fields. reset sets those same three fields back to null.
 */
package com.cyrabex.near.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class BaseListActivity$$ViewInjector<T extends BaseListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted description when the id is absent from the layout,
        // so all three views must exist.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        // castView turns the plain View into the field's SwipeRefreshLayout type.
        target.refreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.pb_loading_more, "field 'pbLoadMore'");
        target.loadMoreView = view;
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.loadingView = view;
    }

    @Override public void reset(T target) {
        target.refreshLayout = null;
        target.loadMoreView = null;
        target.loadingView = null;
    }
}
