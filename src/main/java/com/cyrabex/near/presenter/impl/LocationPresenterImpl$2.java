/*
 * Error callback for the business-circle request: it first passes the error to the
 * MyThrowableAction1 base, then toasts a RequestException's message and calls showLocationSuccess,
 * each step only while the presenter still has a view.
 */
package com.cyrabex.near.presenter.impl;

import android.content.Context;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.data.exception.RequestException;

class LocationPresenterImpl$2 extends MyThrowableAction1 {
	final LocationPresenterImpl presenter;

	LocationPresenterImpl$2(LocationPresenterImpl presenterimpl, Context context) {
		super(context);
		presenter = presenterimpl;
	}

	@Override
	public void call(Object obj) {
		handleError((Throwable) obj);
	}

	public void handleError(Throwable throwable) {
		super.call(throwable);
		if (presenter.locationView != null && throwable != null
				&& (throwable instanceof RequestException)) {
			RequestException requestexception = (RequestException) throwable;
			presenter.locationView.showToast(requestexception.getErrorMsg());
		}
		// Runs for any error type, not only RequestException, so the view always leaves its
		// locating state while it is attached.
		if (presenter.locationView != null)
			presenter.locationView.showLocationSuccess();
	}
}
