/*
 * Holds the details for opening a company. configure sets all four strings at once and returns the
 * interactor for chaining, and load wraps OpenCompanyInteractor$1 so openCompany runs on the IO
 * scheduler and its response is observed on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.ResponseContainer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenCompanyInteractor implements ObservableInteractor<ResponseContainer> {

    CompanyRepository companyRepository;
    String companyName;
    String contactName;
    String contactPhone;
    String address;

    public OpenCompanyInteractor(CompanyRepository companyRepository) {
        this.companyRepository = companyRepository;
    }

    public OpenCompanyInteractor configure(String companyName, String contactName, String contactPhone, String address) {
        this.companyName = companyName;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.address = address;
        return this;
    }

    @Override
    public Observable<ResponseContainer> load() {
        // Each subscription calls openCompany again with the stored values.
        return Observable.create(new OpenCompanyInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
