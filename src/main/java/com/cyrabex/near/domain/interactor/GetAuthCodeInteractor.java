/*
 * Requests a login auth code for a phone number as a one-item Observable. setPhone returns the
 * interactor so it can be chained into load(). The phone is read when the stream is subscribed, on
 * an io thread, and the code arrives on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.json.LoginAuthCode;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAuthCodeInteractor implements ObservableInteractor<LoginAuthCode> {

	UserRepository repository = null;
	String phone = null;

	public GetAuthCodeInteractor(UserRepository repository) {
		this.repository = repository;
	}

	public GetAuthCodeInteractor setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	@Override
	public Observable<LoginAuthCode> load() {
		// Each subscription emits a single code and then completes, so distinctUntilChanged and
		// throttleFirst pass that first item through.
		return Observable.create(new Observable.OnSubscribe<LoginAuthCode>() {
			@Override public void call(Subscriber<? super LoginAuthCode> observer) {
				emitAuthCode(observer);
			}

			public void emitAuthCode(Subscriber<? super LoginAuthCode> observer) {
				LoginAuthCode code = repository.getAuthCode(phone);
				observer.onNext(code);
				observer.onCompleted();
			}
		}).distinctUntilChanged()
				.throttleFirst(1, TimeUnit.NANOSECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

}
