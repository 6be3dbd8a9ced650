/*
 * Loads one page of coupons for a user as a one-item Observable. setQuery sets the user, paging,
 * status and type. When the stream is subscribed, load() passes them to fetchCoupons on an io
 * thread and delivers the group on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.CouponGroup;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCouponListInteractor extends NearInteractor {

	PayRelatedRepository repository = null;
	String userId;
	int page, pageSize;
	int status, type;


	public GetCouponListInteractor(PayRelatedRepository repository) {
		super();
		this.repository = repository;
	}

	/**
	 * Returns nothing, unlike the chaining setters in the other interactors, so call it as its own
	 * statement before subscribing. Int fields left unset stay 0.
	 */
	public void setQuery(String userId, int page, int pageSize, int status, int type) {
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		this.status = status;
		this.type = type;
	}


	@Override
	public Observable<CouponGroup> load() {
		return Observable.create(new Observable.OnSubscribe<CouponGroup>() {
			@Override public void call(Subscriber<? super CouponGroup> observer) {
				emitCouponList(observer);
			}

			public void emitCouponList(Subscriber<? super CouponGroup> observer) {
				CouponGroup group = repository.fetchCoupons(userId, page, pageSize, status, type);
				observer.onNext(group);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
