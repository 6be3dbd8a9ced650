/*
 * Fills the refresh base's one field with an optional lookup, and reset clears it.
 */
package com.cyrabex.near.view.fragment;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

/**
 * Binds BaseRefreshFragment's refresh layout; subclasses' injectors call it through super.
 */
public class BaseRefreshFragment$$ViewInjector<T extends BaseRefreshFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Null when the layout lacks the id; every use in the fragment checks for that.
        target.refreshLayout = finder.findOptionalView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
    }

    @Override public void reset(T target) {
        target.refreshLayout = null;
    }
}
