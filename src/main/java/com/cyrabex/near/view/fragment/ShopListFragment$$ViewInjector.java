/*
 * Extends the base list injector for ShopListFragment. It first binds the base list views through
 * super, then stores the title label and makes the close view call finishPage through a debounced
 * listener. reset clears the base bindings and then the title.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class ShopListFragment$$ViewInjector<T extends ShopListFragment> extends BaseListFragment$$ViewInjector<T>{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // super.inject runs first so that fields such as the list and refresh views are in place
        // before this subclass adds its own bindings.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_close, "method 'clickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.finishPage();
            }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.tvTitle = null;
    }
}
