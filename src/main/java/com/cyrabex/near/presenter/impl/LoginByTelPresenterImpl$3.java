/*
 * Success callback for the auth-code request: it toasts the login_authcode_getsuccess string only
 * when getResult is true. A false result shows nothing, and the view is used without a null check.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.data.service.json.LoginAuthCode;

import rx.functions.Action1;

class LoginByTelPresenterImpl$3 implements Action1 {
	final LoginByTelPresenterImpl presenter;

	LoginByTelPresenterImpl$3(LoginByTelPresenterImpl pres$) {
		super();
		presenter = pres$;
	}

	@Override
	public void call(Object obj) {
		handleAuthCodeResult((LoginAuthCode) obj);
	}

	public void handleAuthCodeResult(LoginAuthCode loginAuthCode) {
		if (loginAuthCode.getResult())
			presenter.loginByTelView.showToast(presenter.loginByTelView.getContext().getString(
							R.string.login_authcode_getsuccess));
	}
}
