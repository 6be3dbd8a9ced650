/*
 * Sends a change to one stored user address. configure keeps the address id and the four new
 * values. load returns a cold Observable whose subscription calls updateUserAddress on the io
 * scheduler, emits its Boolean on the Android main thread and completes.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAddrInteractor implements ObservableInteractor<Boolean> {
    UserRepository repository;
    String addrId;
    String contact;
    String mobile;
    String buildingId;
    String detailAddr;

    public UpdateAddrInteractor(UserRepository repository) {
        this.repository = repository;
    }

    public UpdateAddrInteractor configure(String addrId, String contact, String mobile, String buildingId, String detailAddr) {
        this.addrId = addrId;
        this.contact = contact;
        this.mobile = mobile;
        this.buildingId = buildingId;
        this.detailAddr = detailAddr;
        return this;
    }

    @Override
    public Observable<Boolean> load() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The fields are read here, at subscribe time, so a configure call made after load
                // but before subscription still takes effect.
                subscriber.onNext(repository.updateUserAddress(addrId, contact, mobile, buildingId, detailAddr));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
