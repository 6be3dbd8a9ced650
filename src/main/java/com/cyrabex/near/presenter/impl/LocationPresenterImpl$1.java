/*
 * Success callback for the business-circle request: it casts each emitted item to MyBizCircle and
 * passes it, with the flag captured at subscribe time, to the presenter's applyBizCircle.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.data.service.json.MyBizCircle;

import rx.functions.Action1;

class LocationPresenterImpl$1 implements Action1 {
	final LocationPresenterImpl presenter;

	LocationPresenterImpl$1(LocationPresenterImpl presenterimpl, boolean flag) {
		super();
		presenter = presenterimpl;
		setAsDefault = flag;
	}

	@Override
	public void call(Object obj) {
		handleCircle((MyBizCircle) obj);
	}

	public void handleCircle(MyBizCircle mybizcircle) {
		presenter.applyBizCircle(mybizcircle, setAsDefault);
	}

	/**
	 * Holds loadBizCircle's isAllMessage value; when true, the located city and circle also become
	 * the current ones.
	 */
	final boolean setAsDefault;
}
