/*
 * Pages through the user's orders by status. The setters fix status, page and page size, and
 * load() fetches that one page on the io scheduler. It then flattens the returned list, so
 * subscribers on the main thread receive each order separately.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.Order;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetOrderListInteractor extends NearInteractor {
    PayRelatedRepository repository;
    /**
     * Unset ints stay 0 and are passed to the repository as 0.
     */
    int pageSize;
    int page;
    int status;

    public GetOrderListInteractor(PayRelatedRepository repository) {
        this.repository = repository;
    }

    public GetOrderListInteractor setPage(int page) {
        this.page = page;
        return this;
    }

    public GetOrderListInteractor setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GetOrderListInteractor setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public Observable<Order> load() {
        return Observable.create(new Observable.OnSubscribe<List<Order>>() {
            @Override
            public void call(Subscriber<? super List<Order>> subscriber) {
                subscriber.onNext(repository.fetchMyOrderList(status, page, pageSize));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<Order>, Observable<Order>>() {
            @Override
            public Observable<Order> call(List<Order> orderList) {
                return Observable.from(orderList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
