/*
 * Looks up a circle for a city code and keyword as a one-item Observable. Both setters return this
 * for chaining. load() reads their values only at subscription time, calls fetchLocateCircle on an
 * io thread and delivers the result on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.data.service.json.MyBizCircle;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBizCircleInteractor implements ObservableInteractor<MyBizCircle> {

	BizCircleRepository repository = null;
	String cityCode;
	String keyword;

	public GetBizCircleInteractor(BizCircleRepository respository) {
		this.repository = respository;
	}

	public GetBizCircleInteractor setCityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}

	public GetBizCircleInteractor setKeyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	@Override
	public Observable<MyBizCircle> load() {
		return Observable.create(new Observable.OnSubscribe<MyBizCircle>() {
			@Override public void call(Subscriber<? super MyBizCircle> observer) {
				emitBizCircle(observer);
			}

			public void emitBizCircle(Subscriber<? super MyBizCircle> observer) {
				// Either value is still null here if its setter was not called, and it is passed
				// to the repository as is.
				MyBizCircle circle = repository.fetchLocateCircle(cityCode, keyword);
				observer.onNext(circle);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
