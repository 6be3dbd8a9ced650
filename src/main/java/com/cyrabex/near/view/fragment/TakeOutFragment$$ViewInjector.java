/*
 * Binds TakeOutFragment's views from the inflated root by resource id, casts each one to its field
 * type, and routes clicks on the empty view to clickEmpty. The base list fragment's bindings run
 * first in inject, and the base reset runs first in reset. reset nulls the same six fields inject
 * set, so the fragment keeps no view references after ButterKnife.reset. Every lookup is required,
 * so a missing id fails inside inject instead of leaving a field null.
 */
package com.cyrabex.near.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.BannerViewPager;
import com.cyrabex.near.view.widget.EmptyView;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.SlidingTabLayout;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.TouchCallbackLayout;

public class TakeOutFragment$$ViewInjector<T extends com.cyrabex.near.view.fragment.TakeOutFragment> extends com.cyrabex.near.view.fragment.BaseListFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Lets the base injector bind its own fields before this subclass adds its bindings.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.view_header, "field 'mHeaderBanner'");
        target.mHeaderBanner = finder.<BannerViewPager>castView(view, R.id.view_header, "field 'mHeaderBanner'");
        view = finder.findRequiredView(source, R.id.header, "field 'mHeaderLayoutView'");
        target.mHeaderLayoutView = finder.<LinearLayout>castView(view, R.id.header, "field 'mHeaderLayoutView'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'slidingTabLayout'");
        target.slidingTabLayout = finder.<SlidingTabLayout>castView(view, R.id.tabs, "field 'slidingTabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.layout, "field 'touchCallbackLayout'");
        target.touchCallbackLayout = finder.<TouchCallbackLayout>castView(view, R.id.layout, "field 'touchCallbackLayout'");
        // One view serves both a field and a click binding, so the description names both and
        // appears in the error if the id is missing.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'clickEmpty'");
        target.emptyView = finder.<EmptyView>castView(view, R.id.empty_view, "field 'emptyView'");
        // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
        // double tap cannot start two reloads.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.clickEmpty();
                    }
                });
    }

    /**
     * Undoes inject in reverse layering: the base fields are cleared, then this class's fields.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mHeaderBanner = null;
        target.mHeaderLayoutView = null;
        target.slidingTabLayout = null;
        target.mViewPager = null;
        target.touchCallbackLayout = null;
        target.emptyView = null;
    }
}
