/*
 * Requests an OrderToken for a takeout order from PayRelatedRepository, using the order id, order
 * type, address and remark given through chained setters. The request runs on an io thread once
 * subscribed, and the token is delivered on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.OrderToken;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostTakeoutOrderInteractor implements ObservableInteractor<OrderToken> {
    PayRelatedRepository repository;
    String orderId;
    int orderType;
    String address;
    /**
     * Null when never set, and then sent as null.
     */
    String remark;

    public PostTakeoutOrderInteractor(PayRelatedRepository repository) {
        this.repository = repository;
    }

    public PostTakeoutOrderInteractor setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public PostTakeoutOrderInteractor setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public PostTakeoutOrderInteractor setAddress(String address) {
        this.address = address;
        return this;
    }

    public PostTakeoutOrderInteractor setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public Observable<OrderToken> load() {
        return Observable.create(new Observable.OnSubscribe<OrderToken>() {
            @Override
            public void call(Subscriber<? super OrderToken> subscriber) {
                // The third argument is always an empty string, since no phone can be set here;
                // address and remark follow in that order.
                subscriber.onNext(repository.fetchTakeoutOrderToken(orderId, orderType, "", address, remark));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
