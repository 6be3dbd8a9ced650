/*
 * Turns a fetched address list into a stream of single UserAddress items. Observable.from emits
 * each element in list order, and an empty list completes without emitting anything.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.UserAddress;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class GetUserAddrsInteractor$1 implements Func1<List<UserAddress>, Observable<UserAddress>> {

	final GetUserAddrsInteractor interactor;

	GetUserAddrsInteractor$1(GetUserAddrsInteractor getUserAddrsInteractor) {
		this.interactor = getUserAddrsInteractor;
	}

	@Override
	public Observable<UserAddress> call(List<UserAddress> paramList) {
		return toObservable(paramList);
	}

	public Observable<UserAddress> toObservable(List<UserAddress> paramList) {
		return Observable.from(paramList);
	}
}
