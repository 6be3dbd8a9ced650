/*
 * Performs the card payment when a subscriber attaches. It reads the order fields stored on the
 * interactor, adds the current longitude and latitude from the application's config engine, calls
 * repository.payBill, emits the single OrderToken and completes.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.OrderToken;

import rx.Observable;
import rx.Subscriber;

class CompanyCardPayInteractor$1 implements Observable.OnSubscribe {
  final CompanyCardPayInteractor interactor;

   CompanyCardPayInteractor$1(CompanyCardPayInteractor interactor) {
    this.interactor = interactor;
  }

  public void call(Object subscriber) {
    // The raw Object from the untyped OnSubscribe interface is cast before emitting.
    emit((Subscriber<? super OrderToken>)subscriber);
  }

  public void emit(Subscriber<? super OrderToken> subscriber) {
    // Fields are read when the subscription runs, not when pay() was called, so calling withParams
    // again before subscribing changes the request.
    subscriber.onNext(interactor.repository.payBill(interactor.orderId, interactor.originalPay, interactor.discountPay, interactor.realPay,
        NearApplication.getInstance().getAppConfigDataEngine().getLongitude(), NearApplication.getInstance().getAppConfigDataEngine().getLatitude()));
    subscriber.onCompleted();
  }
}
