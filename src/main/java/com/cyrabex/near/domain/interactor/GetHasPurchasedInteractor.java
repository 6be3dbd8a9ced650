/*
 * Checks whether goods have been bought, as a one-item Observable. setGoodsId returns this for
 * chaining. At subscription time, load() calls checkIsBuyed with that id on an io thread, then
 * emits the result and completes on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.CheckIsBuyedResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHasPurchasedInteractor implements ObservableInteractor<CheckIsBuyedResult> {

	PayRelatedRepository repository = null;
	String goodsId;

	public GetHasPurchasedInteractor(PayRelatedRepository repository) {
		this.repository = repository;
	}

	public GetHasPurchasedInteractor setGoodsId(String goodsId) {
		this.goodsId = goodsId;
		return this;
	}

	@Override
	public Observable<CheckIsBuyedResult> load() {
		return Observable.create(new Observable.OnSubscribe<CheckIsBuyedResult>() {
			@Override public void call(Subscriber<? super CheckIsBuyedResult> observer) {
				emitHasPurchased(observer);
			}

			public void emitHasPurchased(Subscriber<? super CheckIsBuyedResult> observer) {
				// goodsId is null here if setGoodsId was never called.
				CheckIsBuyedResult result = repository.checkIsBuyed(goodsId);
				observer.onNext(result);
				observer.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

}
