/*
 * Builds a payment Observable for a company-card order. withParams stores the order id and three
 * amount strings on the instance, and pay() wraps CompanyCardPayInteractor$1, which sends them to
 * CompanyRepository.payBill. The work runs on the io scheduler and the result arrives on the
 * Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.OrderToken;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyCardPayInteractor {

    CompanyRepository repository;
    String orderId;
    String originalPay;
    String discountPay;
    String realPay;

    public CompanyCardPayInteractor(CompanyRepository repository) {
        this.repository = repository;
    }

    /**
     * Call this before subscribing to pay(), or the fields are still null. It returns this for
     * chaining, and every Observable from this instance shares this state.
     */
    public CompanyCardPayInteractor withParams(String orderId, String originalPay, String discountPay, String realPay) {
        this.orderId = orderId;
        this.originalPay = originalPay;
        this.discountPay = discountPay;
        this.realPay = realPay;
        return this;
    }

    /**
     * Nothing is sent at this point; each subscription makes its own payBill call.
     */
    public Observable<OrderToken> pay() {
        return Observable.create(new CompanyCardPayInteractor$1(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }


}
