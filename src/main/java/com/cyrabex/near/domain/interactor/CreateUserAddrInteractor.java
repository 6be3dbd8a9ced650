/*
 * Creates a user address (contact, mobile, building id and detail text) through UserRepository on
 * an io thread and delivers the CreateUserAddrSucc on the main thread. configure must run before
 * the Observable is subscribed, because the values are read only then.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.json.CreateUserAddrSucc;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateUserAddrInteractor implements ObservableInteractor<CreateUserAddrSucc> {
    UserRepository repository;
    String contact;
    String mobile;
    String buildingId;
    String detailAddr;

    public CreateUserAddrInteractor(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * Replaces all four values in one call; calling load without it sends nulls.
     */
    public CreateUserAddrInteractor configure(String contact, String mobile, String buildingId, String detailAddr) {
        this.contact = contact;
        this.mobile = mobile;
        this.buildingId = buildingId;
        this.detailAddr = detailAddr;
        return this;
    }

    @Override
    public Observable<CreateUserAddrSucc> load() {
        return Observable.create(new Observable.OnSubscribe<CreateUserAddrSucc>() {
            @Override
            public void call(Subscriber<? super CreateUserAddrSucc> subscriber) {
                // Arguments keep the configure order. Each subscription creates another address,
                // so resubscribing repeats it.
                subscriber.onNext(repository.createUserAddress(contact, mobile, buildingId, detailAddr));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
