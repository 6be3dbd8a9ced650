/*
 * Binds CardGuideActivity's pager and close button. inject stores the view pager in the target's
 * field and attaches a debounced click listener to the close icon that calls closeGuide. reset
 * clears only the pager field, because the listener lives on the view rather than in a field.
 */
package com.cyrabex.near.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class CardGuideActivity$$ViewInjector<T extends CardGuideActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.guide_iv_close, "method 'clickClose'");
        // DebouncingOnClickListener filters out rapid repeat taps, so a burst of clicks on the
        // close icon does not call closeGuide again and again.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clickedView) {
                        // Calls closeGuide, which is package-private so this listener can reach
                        // it.
                        target.closeGuide();
                    }
                });
    }

    @Override public void reset(T target) {
        target.viewPager = null;
    }
}
