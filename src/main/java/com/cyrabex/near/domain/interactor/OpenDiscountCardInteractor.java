/*
 * Opens a discount card for a company. configure takes company id then card name and returns the
 * interactor, and load defers openDiscountCard to the IO scheduler, with the response delivered on
 * the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenDiscountCardInteractor implements ObservableInteractor<ResponseContainer> {
    CompanyRepository companyRepository;
    /**
     * Both stay null until configure runs.
     */
    String companyId;
    String cardName;

    public OpenDiscountCardInteractor(CompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
    }

    public OpenDiscountCardInteractor configure(String companyId, String cardName) {
        this.companyId = companyId;
        this.cardName = cardName;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        return Observable.create(new OpenDiscountCardInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }

}
