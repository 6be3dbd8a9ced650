/*
 * Fetches the company list from CompanyRepository in a single call on an io thread and splits it
 * into separate CompanySimple values delivered on the main thread. A subscriber's onNext therefore
 * runs once per company, in list order, followed by onCompleted.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.CompanyRepository;
import com.cyrabex.near.data.service.json.CompanySimple;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * Loads all companies at once and emits them one by one.
 */
public class CompanyListInteractor extends NearInteractor<CompanySimple> {
    CompanyRepository repository;

    public CompanyListInteractor(CompanyRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<CompanySimple> load() {
        return Observable.create(new Observable.OnSubscribe<List<CompanySimple>>() {
            @Override
            public void call(Subscriber<? super List<CompanySimple>> subscriber) {
                // Only the companies list is passed on; the rest of the fetched response is
                // dropped here.
                subscriber.onNext(repository.fetchCompanies().getCompanies());
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<CompanySimple>, Observable<CompanySimple>>() {
            @Override
            public Observable<CompanySimple> call(List<CompanySimple> companies) {
                // An empty list completes the stream without any onNext call; a list of three
                // gives three onNext calls, then completion.
                return Observable.from(companies);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
