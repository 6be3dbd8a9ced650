/*
 * Fetches the payment success info for an order by calling the repository's fetchExchangeCode with
 * the order number and extraParam. The call runs on the io scheduler, and its one result, then
 * completion, is emitted on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.PaySuccessInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPaySuccessInfoInteractor implements ObservableInteractor<PaySuccessInfo> {
    PayRelatedRepository repository;
    String orderNo;
    String extraParam;

    public GetPaySuccessInfoInteractor(PayRelatedRepository repository) {
        this.repository = repository;
    }

    public GetPaySuccessInfoInteractor setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public Observable<PaySuccessInfo> load() {
        return Observable.create(new Observable.OnSubscribe<PaySuccessInfo>() {
            @Override
            public void call(Subscriber<? super PaySuccessInfo> subscriber) {
                // Runs once per subscriber, reading the fields at that moment, so subscribing
                // twice makes two repository calls.
                subscriber.onNext(repository.fetchExchangeCode(orderNo, extraParam));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
