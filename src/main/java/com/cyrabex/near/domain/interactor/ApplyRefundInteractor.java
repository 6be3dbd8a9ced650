/*
 * Interactor that asks CompanyRepository to apply for a refund of an order, sending a phone number
 * and a reason, and delivers the ResponseContainer on the Android main thread. The fields are read
 * only when the Observable is subscribed, so configure must run before subscribing, not merely
 * before load.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyRefundInteractor implements ObservableInteractor<ResponseContainer> {
    CompanyRepository repository;
    String orderId;
    String telephone;
    String reason;

    public ApplyRefundInteractor(CompanyRepository repository) {
        this.repository = repository;
    }

    /**
     * Sets all three values together; without it the request goes out with nulls.
     */
    public ApplyRefundInteractor configure(String orderId, String telephone, String reason) {
        this.orderId = orderId;
        this.telephone = telephone;
        this.reason = reason;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        return Observable.create(new Observable.OnSubscribe<ResponseContainer>() {
            @Override
            public void call(Subscriber<? super ResponseContainer> subscriber) {
                // Runs on an io thread because of subscribeOn. Each new subscription sends another
                // refund request, then completes after the one result.
                subscriber.onNext(repository.applyRefund(orderId, telephone, reason));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
