/*
 * Needs only a company repository. load wraps OpenTempCardInteractor$1 so that openTempCard is
 * called on the IO scheduler at subscription and the resulting card is observed on the Android
 * main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.CompanyCard;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenTempCardInteractor implements ObservableInteractor<CompanyCard> {

    CompanyRepository companyRepository;

    public OpenTempCardInteractor(CompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
    }

    @Override
    public Observable<CompanyCard> load() {
        return Observable.create(new OpenTempCardInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
