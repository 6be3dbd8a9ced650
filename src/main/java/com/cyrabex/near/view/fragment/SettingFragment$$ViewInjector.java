/*
 * Binds the settings screen's views and taps onto a SettingFragment. inject looks up each view by
 * id in source and stores the version, title and update labels in the fragment's fields. It
 * attaches debounced click handlers that call clickSetting, checkForUpdate, closePage and logout
 * on the fragment. reset only nulls the three fields, so the click listeners stay on the views.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class SettingFragment$$ViewInjector<T extends SettingFragment> implements ButterKnife.Injector<T>{
    /**
     * findRequiredView fails with an exception naming the third argument when the id is absent
     * from source, so each of these five ids must exist in the inflated layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
        target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'clickSetting'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
        // current one has been handled, so a quick double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickSetting();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tvUpdate' and method 'clickCheckUpdate'");
        target.tvUpdate = finder.castView(view, R.id.tv_check_update, "field 'tvUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.checkForUpdate();
            }
        });
        // Close and exit are bound only for their clicks, so the fragment keeps no field for these
        // views.
        view = finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.closePage();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exit_app, "method 'clickExitApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.logout();
            }
        });
    }

    /**
     * Only field references are cleared here; listeners set in inject still hold the target.
     */
    @Override public void reset(T target) {
        target.tvVersionName = null;
        target.tvTitle = null;
        target.tvUpdate = null;
    }
}
