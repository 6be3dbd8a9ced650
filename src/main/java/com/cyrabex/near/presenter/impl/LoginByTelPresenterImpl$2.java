/*
 * Error callback for the app-config request: when a view is attached, it toasts a
 * RequestException's message and then calls finishLogin for any error type; with no view it does
 * nothing.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.data.exception.RequestException;

import rx.functions.Action1;

class LoginByTelPresenterImpl$2 implements Action1 {
	final LoginByTelPresenterImpl presenter;

	LoginByTelPresenterImpl$2(LoginByTelPresenterImpl pres$) {
		super();
		presenter = pres$;
	}

	@Override
	public void call(Object obj) {
		handleError((Throwable) obj);
	}

	public void handleError(Throwable throwable) {
		if (presenter.loginByTelView != null) {
			if (throwable != null && (throwable instanceof RequestException)) {
				RequestException requestexception = (RequestException) throwable;
				presenter.loginByTelView.showToast(requestexception.getErrorMsg());
			}
			presenter.loginByTelView.finishLogin();
		}
	}
}
