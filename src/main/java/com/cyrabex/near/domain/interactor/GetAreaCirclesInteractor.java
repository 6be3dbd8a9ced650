/*
 * Fetches one page of circle groups for an area code as a one-item Observable. setParams stores
 * the query in fields, and load() reads those fields only when a subscriber arrives, on an io
 * thread. Call setParams before subscribing; the result is delivered on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.data.service.json.BizCircleGroup;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAreaCirclesInteractor extends NearInteractor {

	BizCircleRepository repository = null;
	String areaCode;
	int page;
	int pageSize;

	public GetAreaCirclesInteractor(BizCircleRepository respository) {
		this.repository = respository;
	}

	/**
	 * Returns nothing, so it cannot be chained. Unset fields keep Java defaults: a null area code,
	 * and a page and page size of 0.
	 */
	public void setParams(String areaCode, int page, int pageSize) {
		this.areaCode = areaCode;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public Observable<BizCircleGroup> load() {
		return Observable.create(new Observable.OnSubscribe<BizCircleGroup>() {
			@Override public void call(Subscriber<? super BizCircleGroup> observer) {
				emitAreaCircles(observer);
			}

			public void emitAreaCircles(Subscriber<? super BizCircleGroup> observer) {
				BizCircleGroup group = repository.fetchAreaCircles(areaCode, page, pageSize);
				observer.onNext(group);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
