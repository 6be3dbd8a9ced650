/*
 * Fetches one order's detail from the payment repository as a single-item stream. Callers set the
 * order number and channel, then subscribe to load(). The repository call runs on the io scheduler
 * and its result is delivered on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.Order;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderDetailInteractor implements ObservableInteractor<Order> {
    PayRelatedRepository repository;
    /**
     * Null and 0 until set. Both are read when a subscriber arrives, not when load() is called.
     */
    String orderNo;
    int channel;

    public GetOrderDetailInteractor(PayRelatedRepository repository) {
        this.repository = repository;
    }

    public GetOrderDetailInteractor setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public GetOrderDetailInteractor setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public Observable<Order> load() {
        return Observable.create(new Observable.OnSubscribe<Order>() {
            @Override
            public void call(Subscriber<? super Order> subscriber) {
                subscriber.onNext(repository.fetchOrderDetail(orderNo, channel));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
