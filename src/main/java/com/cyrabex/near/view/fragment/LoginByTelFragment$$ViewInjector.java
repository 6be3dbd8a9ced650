/*
 * Binds the phone-login screen's views to LoginByTelFragment fields, wires its two buttons, and
 * clears those fields again on reset. inject looks up each view by resource id in the given
 * source, casts it to the field's type and stores it. The login and auth-code buttons get click
 * listeners that call login and sendAuthCode on the fragment.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class LoginByTelFragment$$ViewInjector<T extends LoginByTelFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
        target.parentLayout = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
        view = finder.findRequiredView(source, R.id.login_v_main, "field 'vLogin'");
        target.mainLayout = view;
        // This one view both fills loginButton and receives the listener, so the field and the
        // click target are the same widget.
        view = finder.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'clickLoginBtn'");
        target.loginButton = finder.castView(view, R.id.login_tv_login, "field 'tvLogin'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a fast double tap starts only one login attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.login_et_tel, "field 'etTel'");
        target.phoneInput = finder.castView(view, R.id.login_et_tel, "field 'etTel'");
        view = finder.findRequiredView(source, R.id.login_et_authcode, "field 'etAuthCode'");
        target.authCodeInput = finder.castView(view, R.id.login_et_authcode, "field 'etAuthCode'");
        view = finder.findRequiredView(source, R.id.login_tv_authcode, "field 'tvGetAuthCode' and method 'clickAuthCode'");
        target.authCodeButton = finder.castView(view, R.id.login_tv_authcode, "field 'tvGetAuthCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.sendAuthCode();
            }
        });
        view = finder.findRequiredView(source, R.id.dv_wel_bg, "field 'dvSplashImg'");
        target.splashImage = finder.castView(view, R.id.dv_wel_bg, "field 'dvSplashImg'");
    }

    /**
     * Nulls every field that inject set, so the fragment holds no view references afterwards; the
     * listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.parentLayout = null;
        target.mainLayout = null;
        target.loginButton = null;
        target.phoneInput = null;
        target.authCodeInput = null;
        target.authCodeButton = null;
        target.splashImage = null;
    }
}
