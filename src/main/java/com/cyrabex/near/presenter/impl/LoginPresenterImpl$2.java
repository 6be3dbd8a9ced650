/*
 * Error callback for the app-config request: with a view attached, it toasts a RequestException's
 * message and then hides the login loading for any error type; with no view nothing happens.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.data.exception.RequestException;

import rx.functions.Action1;

class LoginPresenterImpl$2 implements Action1 {
	final LoginPresenterImpl presenter;

	LoginPresenterImpl$2(LoginPresenterImpl presenterimpl) {
		super();
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleError((Throwable) obj);
	}

	public void handleError(Throwable throwable) {
		if (presenter.loginView != null) {
			if (throwable != null && (throwable instanceof RequestException)) {
				RequestException requestexception = (RequestException) throwable;
				presenter.loginView.showToast(requestexception.getErrorMsg());
			}
			presenter.loginView.hideLoginLoading();
		}
	}
}
