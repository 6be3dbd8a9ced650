/*
 * Error callback for the WeChat-based login: after the MyThrowableAction1 base handles the error,
 * it hides the loading state and toasts a RequestException's message. The view must still be
 * attached, since it is used without a null check.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class LoginPresenterImpl$8 extends MyThrowableAction1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$8(LoginPresenterImpl presenterimpl, Context context) {
		super(context);
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleLoginError((Throwable) obj);
	}

	public void handleLoginError(Throwable throwable) {
		super.call(throwable);
		presenter.loginView.hideLoading();
		if (throwable != null && (throwable instanceof RequestException)) {
			RequestException requestexception = (RequestException) throwable;
			presenter.loginView.showToast(requestexception.getErrorMsg());
		}
	}
}
