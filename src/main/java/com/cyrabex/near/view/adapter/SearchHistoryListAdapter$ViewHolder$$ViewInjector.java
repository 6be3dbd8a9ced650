/*
 * Binds the search history row's text view and parent layout onto
 * SearchHistoryListAdapter.ViewHolder, and fails with the field name if either id is missing or
 * has the wrong type. reset nulls both fields.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class SearchHistoryListAdapter$ViewHolder$$ViewInjector<T extends SearchHistoryListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_search_content, "field \'tvSearchContent\'");
        target.tvSearchContent = ((TextView)finder.castView(view, R.id.tv_search_content, "field \'tvSearchContent\'"));
        view = finder.findRequiredView(source, R.id.ll_parent, "field \'llParent\'");
        target.llParent = ((LinearLayout)finder.castView(view, R.id.ll_parent, "field \'llParent\'"));
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listener on llParent belongs to the holder
        // itself.
        target.tvSearchContent = null;
        target.llParent = null;
    }
}
