/*
 * Loads the app configuration from the repository as a one-item Observable. Each subscription
 * calls fetchAppConfig once on an RxJava io thread, emits the result and completes, and
 * subscribers receive it on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.AppConfigRepository;
import com.cyrabex.near.data.service.json.AppConfig;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAppConfigInteractor implements ObservableInteractor<AppConfig> {

	AppConfigRepository repository = null;

	public GetAppConfigInteractor(AppConfigRepository repository) {
		this.repository = repository;
	}

	@Override
	public Observable<AppConfig> load() {
		return Observable.create(new Observable.OnSubscribe<AppConfig>() {
			@Override public void call(Subscriber<? super AppConfig> observer) {
				emitAppConfig(observer);
			}

			public void emitAppConfig(Subscriber<? super AppConfig> observer) {
				// This runs on the io scheduler because of subscribeOn, so a blocking fetch stays
				// off the main thread.
				AppConfig config = repository.fetchAppConfig();
				observer.onNext(config);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
