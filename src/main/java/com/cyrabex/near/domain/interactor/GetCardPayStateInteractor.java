/*
 * Queries the pay state of an order as a one-item Observable. setOrder fills in the order number
 * and pay type. When the stream is subscribed, load() passes them to fetchPayState on an io
 * thread, then emits the result and completes on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.PaySuccessInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCardPayStateInteractor implements ObservableInteractor<PaySuccessInfo> {

	CompanyRepository repository = null;
	String orderNo = null;
	int payType = 0;

	public GetCardPayStateInteractor(CompanyRepository repository) {
		this.repository = repository;
	}

	/**
	 * Sets both values together. Without this call, the query uses a null order number and pay
	 * type 0.
	 */
	public GetCardPayStateInteractor setOrder(String orderNo, int payType) {
		this.orderNo = orderNo;
		this.payType = payType;
		return this;
	}

	@Override
	public Observable<PaySuccessInfo> load() {
		return Observable.create(new Observable.OnSubscribe<PaySuccessInfo>() {
			@Override public void call(Subscriber<? super PaySuccessInfo> observer) {
				emitCardPayState(observer);
			}

			public void emitCardPayState(Subscriber<? super PaySuccessInfo> observer) {
				PaySuccessInfo info = repository.fetchPayState(orderNo, payType);
				observer.onNext(info);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
