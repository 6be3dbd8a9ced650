/*
 * Emits the current user's pay token once per subscription. emit calls fetchUserPayToken with no
 * arguments, forwards the result to onNext and then completes; a throwing fetch skips both.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.UserPayToken;

import rx.Observable;
import rx.Subscriber;

class GetUserPayTokenInteractor$1 implements Observable.OnSubscribe<UserPayToken> {
	final GetUserPayTokenInteractor interactor;

	GetUserPayTokenInteractor$1(GetUserPayTokenInteractor getUserPayTokenInteractor) {
		this.interactor = getUserPayTokenInteractor;
	}

	@Override
	public void call(Subscriber<? super UserPayToken> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super UserPayToken> paramSubscriber) {
		paramSubscriber.onNext((this.interactor.payRelatedRepository.fetchUserPayToken()));
		paramSubscriber.onCompleted();
	}
}
