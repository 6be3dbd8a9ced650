/*
 * Emits the result of a telephone login once per subscription, passing telephone, password,
 * captcha and device id in that order to loginByTel and completing afterwards. A throwing login
 * skips both onNext and onCompleted.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.LoginUserReturn;

import rx.Observable;
import rx.Subscriber;

class LoginByTelInteractor$1 implements Observable.OnSubscribe<LoginUserReturn> {
	final LoginByTelInteractor interactor;

	LoginByTelInteractor$1(LoginByTelInteractor loginByTelInteractor) {
		this.interactor = loginByTelInteractor;
	}

	@Override
	public void call(Subscriber<? super LoginUserReturn> paramSubscriber) {
		emit(paramSubscriber);
	}

	public void emit(Subscriber<? super LoginUserReturn> paramSubscriber) {
		paramSubscriber.onNext((this.interactor.userRepository.loginByTel(this.interactor.telephone,
				this.interactor.password, this.interactor.captcha, this.interactor.deviceId)));
		paramSubscriber.onCompleted();
	}
}
