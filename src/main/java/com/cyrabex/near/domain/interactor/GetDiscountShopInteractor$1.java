package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.DiscountShops;

import rx.Observable;
import rx.Subscriber;

class GetDiscountShopInteractor$1 implements Observable.OnSubscribe {
  final GetDiscountShopInteractor interactor;

   GetDiscountShopInteractor$1(GetDiscountShopInteractor interactor) {
    this.interactor = interactor;
  }

  public void call(Object subscriber) {
    emit((Subscriber<? super DiscountShops>)subscriber);
  }

  /**
   * Calls the repository on the subscribing thread, emits one DiscountShops, then completes.
   */
  public void emit(Subscriber<? super DiscountShops> subscriber) {
    subscriber.onNext(interactor.repository.getDiscountShops(interactor.pageIndex, interactor.pageSize, interactor.keyword));
    subscriber.onCompleted();
  }
}
