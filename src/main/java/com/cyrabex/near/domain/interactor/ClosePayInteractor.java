/*
 * Closes a payment for an order through PayRelatedRepository, with the call on an io thread and
 * the ResponseContainer delivered on the main thread. The order id is read when the Observable is
 * subscribed, so setOrderId has to come first.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClosePayInteractor implements ObservableInteractor<ResponseContainer> {
    PayRelatedRepository repository;
    String orderId;

    public ClosePayInteractor(PayRelatedRepository repository) {
        this.repository = repository;
    }

    public ClosePayInteractor setOrderId(String orderId) {
        // Returns this so the call can be chained straight into load().
        this.orderId = orderId;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        return Observable.create(new Observable.OnSubscribe<ResponseContainer>() {
            @Override
            public void call(Subscriber<? super ResponseContainer> subscriber) {
                // Each subscription repeats the close request; one result is emitted, then
                // completion.
                subscriber.onNext(repository.closePay(orderId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
