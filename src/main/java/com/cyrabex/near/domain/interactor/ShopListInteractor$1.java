/*
 * Turns one emitted list of ShopSimple into an Observable of its elements, so the flatMap in
 * ShopListInteractor.load emits shops one by one.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.service.json.ShopSimple;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ShopListInteractor$1 implements Func1 {
  final ShopListInteractor interactor;

   ShopListInteractor$1(ShopListInteractor interactor) {
    this.interactor = interactor;
  }

  public Object call(Object shopSimples) {
    return toShopObservable((List<ShopSimple>)shopSimples);
  }

  /**
   * An empty list gives an Observable that completes without emitting items.
   */
  public Observable<ShopSimple> toShopObservable(List<ShopSimple> shops) {
    return Observable.from(shops);
  }
}
