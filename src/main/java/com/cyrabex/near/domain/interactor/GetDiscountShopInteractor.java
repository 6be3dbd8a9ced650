/*
 * Produces an Observable for one page of discount shops. withParams sets the page index, page size
 * and keyword on the instance, and fetchDiscountShops defers the repository call to
 * GetDiscountShopInteractor$1. That call runs on the io scheduler, with the result delivered on
 * the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ShopList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDiscountShopInteractor {

    CompanyRepository repository;
    int pageSize;
    int pageIndex;
    String keyword;

    public GetDiscountShopInteractor(CompanyRepository repository) {
        this.repository = repository;
    }

    /**
     * The parameter order is pageIndex then pageSize, the reverse of the field order; if this is
     * never called, both ints stay 0 and keyword stays null.
     */
    public GetDiscountShopInteractor withParams(int pageIndex, int pageSize, String keyword) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
        return this;
    }

    public Observable<ShopList> fetchDiscountShops() {
        return Observable.create(new GetDiscountShopInteractor$1(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

}
