/*
 * Binds the list views through its base injector first, then binds the search box and the word
 * list.
 */
package com.cyrabex.near.view.fragment;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

/**
 * Binds BaseSearchFragment's search box and word list after the list views of its base.
 */
public class BaseSearchFragment$$ViewInjector<T extends BaseSearchFragment> extends BaseListFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Runs first so the list fields are bound before the search views.
        super.inject(finder, target, source);
        // Required lookups: a layout missing et_search or lv_search_words makes the lookup throw.
        target.searchEditText = finder.findRequiredView(source, R.id.et_search, "field 'searchEditText'");
        target.wordListView = finder.findRequiredView(source, R.id.lv_search_words, "field 'wordListView'");
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.searchEditText = null;
        target.wordListView = null;
    }
}
