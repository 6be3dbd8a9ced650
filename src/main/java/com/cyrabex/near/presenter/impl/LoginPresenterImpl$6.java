/*
 * Error callback for the WeChat user-info request: after the MyThrowableAction1 base handles the
 * error, it hides the loading state and toasts a RequestException's message. Other error types get
 * no toast, and the login chain stops here.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class LoginPresenterImpl$6 extends MyThrowableAction1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$6(LoginPresenterImpl presenterimpl, Context context) {
		super(context);
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleWxUserInfoError((Throwable) obj);
	}

	public void handleWxUserInfoError(Throwable throwable) {
		super.call(throwable);
		presenter.loginView.hideLoading();
		if (throwable != null && (throwable instanceof RequestException)) {
			RequestException requestexception = (RequestException) throwable;
			presenter.loginView.showToast(requestexception.getErrorMsg());
		}
	}
}
