/*
 * When subscribed, asks the shop repository for topic shops using the interactor's topic,
 * pageIndex and pageSize, emits that list once and completes.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.ShopSimple;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ShopListInteractor$2 implements Observable.OnSubscribe {
  final ShopListInteractor interactor;

   ShopListInteractor$2(ShopListInteractor interactor) {
    this.interactor = interactor;
  }

  public void call(Object subscriber) {
    emit((Subscriber<? super List<ShopSimple>>)subscriber);
  }

  public void emit(Subscriber<? super List<ShopSimple>> subscriber) {
    // The argument order here is topic, pageIndex, pageSize, the same order configure takes.
    subscriber.onNext(interactor.repository.fetchTopicNearShops(interactor.topic, interactor.pageIndex, interactor.pageSize));
    subscriber.onCompleted();
  }
}
