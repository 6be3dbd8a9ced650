/*
 * Requests an OrderToken for a special-sale order from PayRelatedRepository, sending an order id,
 * order type, phone and address set through chained setters. The call runs on an io thread when
 * subscribed and the token arrives on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.OrderToken;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostSpecialSaleOrderInteractor implements ObservableInteractor<OrderToken> {
    PayRelatedRepository repository;
    String orderId;
    /**
     * Not checked against any set of values; 0 when never set.
     */
    int orderType;
    String address;
    String phone;

    public PostSpecialSaleOrderInteractor(PayRelatedRepository repository) {
        this.repository = repository;
    }

    public PostSpecialSaleOrderInteractor setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public PostSpecialSaleOrderInteractor setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public PostSpecialSaleOrderInteractor setAddress(String address) {
        this.address = address;
        return this;
    }

    public PostSpecialSaleOrderInteractor setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public Observable<OrderToken> load() {
        return Observable.create(new Observable.OnSubscribe<OrderToken>() {
            @Override
            public void call(Subscriber<? super OrderToken> subscriber) {
                // Phone goes third and address fourth, the reverse of the setter order, and the
                // fifth argument is always an empty string.
                subscriber.onNext(repository.fetchSpecialSaleOrderToken(orderId, orderType, phone, address, ""));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
