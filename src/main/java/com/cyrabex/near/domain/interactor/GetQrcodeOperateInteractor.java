/*
 * Looks up the operation data for one QR code through the QR code repository. The fetch runs on
 * the io scheduler and a single result is emitted on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.QrcodeRepository;
import com.cyrabex.near.data.service.json.QrcodeOperate;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetQrcodeOperateInteractor implements ObservableInteractor<QrcodeOperate> {
    QrcodeRepository repository;
    String qrcodeId;

    public GetQrcodeOperateInteractor(QrcodeRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns void, so it cannot be chained. Call it before subscribing, because qrcodeId is read
     * only when the fetch runs.
     */
    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    @Override
    public Observable<QrcodeOperate> load() {
        return Observable.create(new Observable.OnSubscribe<QrcodeOperate>() {
            @Override
            public void call(Subscriber<? super QrcodeOperate> subscriber) {
                subscriber.onNext(repository.fetchQrcodeOperate(qrcodeId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
