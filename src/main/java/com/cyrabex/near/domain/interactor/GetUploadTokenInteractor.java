/*
 * Builds a deferred request for an upload token. configure stores bucket and key, and load wraps
 * GetUploadTokenInteractor$1 so that the repository call runs on the IO scheduler and the token
 * arrives on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.ReplyRepository;
import com.cyrabex.near.data.service.json.UploadToken;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUploadTokenInteractor implements ObservableInteractor<UploadToken> {

    ReplyRepository replyRepository;
    String key;
    String bucket;

    public GetUploadTokenInteractor(ReplyRepository replyRepository) {
        this.replyRepository = replyRepository;
    }

    public GetUploadTokenInteractor configure(String bucket, String key) {
        this.key = key;
        this.bucket = bucket;
        return this;
    }

    @Override
    public Observable<UploadToken> load() {
        // Nothing is fetched until subscription, and each new subscriber triggers a fresh
        // repository call.
        return Observable.create(new GetUploadTokenInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
