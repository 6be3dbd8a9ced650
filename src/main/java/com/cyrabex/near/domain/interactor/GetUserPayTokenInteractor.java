/*
 * Wraps the pay-token fetch, which takes no parameters, so no configuration step is needed before
 * load.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PayRelatedRepository;
import com.cyrabex.near.data.service.json.UserPayToken;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc : get user pay token interactor
 */
public class GetUserPayTokenInteractor implements ObservableInteractor<UserPayToken> {

    PayRelatedRepository payRelatedRepository;

    public GetUserPayTokenInteractor(PayRelatedRepository payRelatedRepository) {
        this.payRelatedRepository = payRelatedRepository;
    }

    @Override
    public Observable<UserPayToken> load() {
        // The fetch runs on the IO scheduler when subscribed, and the token is observed on the
        // Android main thread. Each subscription repeats the fetch.
        return Observable.create(new GetUserPayTokenInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
