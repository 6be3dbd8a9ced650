/*
 * Error callback for the auth-code request: after the MyThrowableAction1 base handles the error,
 * it toasts a RequestException's message and resets the countdown, each only while a view is
 * attached.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class LoginByTelPresenterImpl$4 extends MyThrowableAction1 {
	final LoginByTelPresenterImpl presenter;

	LoginByTelPresenterImpl$4(LoginByTelPresenterImpl pres$, Context context) {
		super(context);
		presenter = pres$;
	}

	@Override
	public void call(Object obj) {
		handleAuthCodeError((Throwable) obj);
	}

	public void handleAuthCodeError(Throwable throwable) {
		super.call(throwable);
		if (throwable != null && (throwable instanceof RequestException)
				&& presenter.loginByTelView != null) {
			RequestException requestexception = (RequestException) throwable;
			presenter.loginByTelView.showToast(requestexception.getErrorMsg());
		}
		// Runs for any error type, not only RequestException.
		if (presenter.loginByTelView != null)
			presenter.loginByTelView.resetCountdown();
	}
}
