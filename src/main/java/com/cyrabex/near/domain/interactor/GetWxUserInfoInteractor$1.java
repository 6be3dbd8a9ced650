/*
 * Emits one WxUserInfo per subscription by passing the interactor's access token and open id, read
 * at subscription time, to getWxUserInfo, then completes. If that call throws, onNext and
 * onCompleted are skipped.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.WxUserInfo;

import rx.Observable;
import rx.Subscriber;

class GetWxUserInfoInteractor$1 implements Observable.OnSubscribe<WxUserInfo> {
	final GetWxUserInfoInteractor interactor;

	GetWxUserInfoInteractor$1(GetWxUserInfoInteractor getWxUserInfoInteractor) {
		this.interactor = getWxUserInfoInteractor;
	}

	@Override
	public void call(Subscriber<? super WxUserInfo> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super WxUserInfo> paramSubscriber) {
		paramSubscriber
				.onNext((this.interactor.wxAuthLoginRepository.getWxUserInfo(
						this.interactor.accessToken, this.interactor.openId)));
		paramSubscriber.onCompleted();
	}
}
