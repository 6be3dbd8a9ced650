/*
 * Loads a page of shops for the pay-bill list from the company repository, filtered by a date
 * range. setPageAndShop and the date setters fill fields that the repository call reads at
 * subscription, on the io scheduler. The single ShopList result is delivered on the Android main
 * thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ShopList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPayBillListInteractor extends NearInteractor {
    CompanyRepository repository;
    int pageNo;
    int pageSize;
    String shopId;
    /**
     * Date strings are forwarded as given, with no parsing here, and an unset bound is null.
     */
    String beginDate;
    String endDate;

    public GetPayBillListInteractor(CompanyRepository repository) {
        this.repository = repository;
    }

    public GetPayBillListInteractor setBeginDate(String beginDate) {
        this.beginDate = beginDate;
        return this;
    }

    public GetPayBillListInteractor setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * Sets paging and shop together, so a later call replaces all three values at once.
     */
    public GetPayBillListInteractor setPageAndShop(int pageNo, int pageSize, String shopId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.shopId = shopId;
        return this;
    }

    @Override
    public Observable<ShopList> load() {
        return Observable.create(new Observable.OnSubscribe<ShopList>() {
            @Override
            public void call(Subscriber<? super ShopList> subscriber) {
                subscriber.onNext(repository.fetchPayBillShops(pageNo, pageSize, shopId, beginDate, endDate));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
