/*
 * Binds this device for push through PushRepository, sending an app version, app type, device id
 * and client id. The call runs on an io thread when subscribed and its Boolean result is delivered
 * on the main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.PushRepository;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushBindInteractor implements ObservableInteractor<Boolean> {
    PushRepository repository;
    String appVersion;
    int appType;
    String deviceId;
    String clientId;

    public PushBindInteractor(PushRepository repository) {
        this.repository = repository;
    }

    /**
     * Must be called before subscribing; otherwise nulls and an appType of 0 are sent.
     */
    public PushBindInteractor configure(String appVersion, int appType, String deviceId, String clientId) {
        this.appVersion = appVersion;
        this.appType = appType;
        this.deviceId = deviceId;
        this.clientId = clientId;
        return this;
    }

    @Override
    public Observable<Boolean> load() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Arguments keep the configure order, and each subscription repeats the bind call.
                subscriber.onNext(repository.bindPush(appVersion, appType, deviceId, clientId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
