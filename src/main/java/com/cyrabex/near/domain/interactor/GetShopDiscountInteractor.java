/*
 * Wraps a blocking shop lookup in an RxJava observable. Callers set the shop id first and then
 * call fetchShopDiscount. The lookup runs on an IO thread, and its result is delivered on the
 * Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ShopSimple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetShopDiscountInteractor {
    CompanyRepository companyRepository;
    /**
     * Shared with the OnSubscribe helper, which reads it at subscribe time; it stays null until
     * setShopId is called.
     */
    String shopId;

    public GetShopDiscountInteractor(CompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
    }

    public GetShopDiscountInteractor setShopId(String id) {
        shopId = id;
        return this;
    }

    public Observable<ShopSimple> fetchShopDiscount() {
        // Each call builds a new cold observable, so nothing is fetched until subscribe is called.
        return Observable.create(new GetShopDiscountInteractor$1(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
