/*
 * On subscription, fetches one page of pay-bill shops from the repository using the interactor's
 * pageIndex, pageSize and keyword, emits the ShopList once and completes.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.ShopList;

import rx.Observable;
import rx.Subscriber;

class GetDiscountShopInteractor$1 implements Observable.OnSubscribe {
  final GetDiscountShopInteractor interactor;

   GetDiscountShopInteractor$1(GetDiscountShopInteractor interactor) {
    this.interactor = interactor;
  }

  public void call(Object subscriber) {
    emit((Subscriber<? super ShopList>)subscriber);
  }

  public void emit(Subscriber<? super ShopList> subscriber) {
    // The last two arguments are always passed as empty strings.
    subscriber.onNext(interactor.repository.fetchPayBillShops(interactor.pageIndex, interactor.pageSize, interactor.keyword, "", ""));
    subscriber.onCompleted();
  }
}
