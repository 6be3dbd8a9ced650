/*
 * Fetches the city list as a one-item Observable. load() takes no parameters; each subscription
 * calls fetchCitys on an io thread and delivers the group on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.data.service.json.CityGroup;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCitysInteractor extends NearInteractor {

	BizCircleRepository repository = null;

	public GetCitysInteractor(BizCircleRepository respository) {
		this.repository = respository;
	}

	@Override
	public Observable<CityGroup> load() {
		// A subscription emits one group and completes, so throttleFirst with its one-nanosecond
		// window passes that item on.
		return Observable.create(new Observable.OnSubscribe<CityGroup>() {
			@Override public void call(Subscriber<? super CityGroup> observer) {
				emitCitys(observer);
			}

			public void emitCitys(Subscriber<? super CityGroup> observer) {
				CityGroup group = repository.fetchCitys();
				observer.onNext(group);
				observer.onCompleted();
			}
		}).throttleFirst(1, TimeUnit.NANOSECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

}
