package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.WxAccessToken;

import rx.Observable;
import rx.Subscriber;

class GetWxTokenInteractor$1 implements Observable.OnSubscribe<WxAccessToken> {
	final GetWxTokenInteractor interactor;

	GetWxTokenInteractor$1(GetWxTokenInteractor getWxTokenInteractor) {
		this.interactor = getWxTokenInteractor;
	}

	@Override
	public void call(Subscriber<? super WxAccessToken> paramSubscriber) {
		emit(paramSubscriber);
	}

	/**
	 * Passes appId, secret, code and grantType in that order. One token is emitted, and completion
	 * is skipped if getWxAccessToken throws.
	 */
	public void emit(Subscriber<? super WxAccessToken> paramSubscriber) {
		paramSubscriber
				.onNext((this.interactor.wxAuthLoginRepository.getWxAccessToken(this.interactor.appId,
						this.interactor.secret, this.interactor.code, this.interactor.grantType)));
		paramSubscriber.onCompleted();
	}
}
