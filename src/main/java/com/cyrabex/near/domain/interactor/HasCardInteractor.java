/*
 * Fetches the company card without any parameters. load wraps HasCardInteractor$1 so the
 * repository call runs on the IO scheduler, only when subscribed, and the card reaches the
 * subscriber on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.CompanyCard;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HasCardInteractor implements ObservableInteractor<CompanyCard>{


    CompanyRepository companyRepository;

    public HasCardInteractor(CompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
    }

    @Override
    public Observable<CompanyCard> load() {
        return Observable.create(new HasCardInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
