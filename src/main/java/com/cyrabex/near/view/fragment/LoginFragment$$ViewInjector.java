/*
 * Binds the WeChat login screen's views to LoginFragment fields and makes the WeChat row call
 * startWechatAuth when clicked. reset clears the fields that inject set.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
        target.parentLayout = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
        // findRequiredView fails with the quoted description when the id is missing, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.ll_wc_login, "field 'llWcLogin' and method 'clickLoginBtn'");
        target.wechatLoginLayout = finder.castView(view, R.id.ll_wc_login, "field 'llWcLogin'");
        // Debounced, so a fast double tap opens only one WeChat authorisation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.startWechatAuth();
            }
        });
        view = finder.findRequiredView(source, R.id.dv_wel_bg, "field 'dvSplashImg'");
        target.splashImage = finder.castView(view, R.id.dv_wel_bg, "field 'dvSplashImg'");
    }

    @Override public void reset(T target) {
        target.parentLayout = null;
        target.wechatLoginLayout = null;
        target.splashImage = null;
    }
}
