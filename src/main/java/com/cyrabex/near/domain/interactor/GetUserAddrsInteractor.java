/*
 * Configures and runs a paged lookup of one user's addresses. Chainable setters store the user id,
 * page and page size. load then fetches the list on the IO scheduler, splits it into individual
 * UserAddress items and delivers them on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.json.UserAddress;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc : get a user's addresses
 */
public class GetUserAddrsInteractor implements ObservableInteractor<UserAddress> {

    UserRepository userRepository;
    String userId;
    /**
     * Unset, page and pageSize stay 0 and are passed to getUserAddresses as 0, and userId stays
     * null.
     */
    int page;
    int pageSize;

    public GetUserAddrsInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public GetUserAddrsInteractor setUserId(String userId) {
        this.userId = userId;
        return this;

    }

    public GetUserAddrsInteractor setPage(int page) {
        this.page = page;
        return this;
    }

    public GetUserAddrsInteractor setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public Observable<UserAddress> load() {
        // fetch the whole list, then emit its addresses one by one
        return Observable.create(new GetUserAddrsInteractor$2(this)).flatMap(new GetUserAddrsInteractor$1(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
