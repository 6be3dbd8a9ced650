/*
 * Error callback for the phone login: after the MyThrowableAction1 base handles the error, it
 * hides the loading state, and for a RequestException it also toasts the exception's message.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class LoginByTelPresenterImpl$6 extends MyThrowableAction1 {

	final LoginByTelPresenterImpl presenter;

	LoginByTelPresenterImpl$6(LoginByTelPresenterImpl pres$, Context context) {
		super(context);
		presenter = pres$;
	}

	@Override
	public void call(Object obj) {
		handleLoginError((Throwable) obj);
	}

	public void handleLoginError(Throwable throwable) {
		super.call(throwable);
		// The view is dereferenced without a null check, so it must still be attached when the
		// error arrives.
		presenter.loginByTelView.hideLoading();

		if (throwable != null && (throwable instanceof RequestException)) {
			RequestException requestexception = (RequestException) throwable;
			presenter.loginByTelView.showToast(requestexception.getErrorMsg());
		}
	}
}
