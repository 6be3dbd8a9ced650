/*
 * Fills the list base's four fields with optional lookups, so a layout without one of the ids
 * leaves that field null.
 */
package com.cyrabex.near.view.fragment;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

/**
 * Binds BaseListFragment's views; subclasses' injectors call it through super. The refresh
 * layout is bound under both field names.
 */
public class BaseListFragment$$ViewInjector<T extends BaseListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = finder.findOptionalView(source, R.id.recycler_view, "field 'recyclerView'");
        target.refreshLayout = finder.findOptionalView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        // Both refresh fields point to the same layout object, so either name reaches the same
        // view.
        target.swipeRefreshLayout = target.refreshLayout;
        target.emptyView = finder.findOptionalView(source, R.id.tv_empty, "field 'emptyView'");
    }

    @Override public void reset(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        // Both aliases are cleared, so neither keeps the old view.
        target.swipeRefreshLayout = null;
        target.emptyView = null;
    }
}
