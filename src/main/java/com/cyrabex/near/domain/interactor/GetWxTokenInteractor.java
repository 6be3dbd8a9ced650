/*
 * Collects the four values needed to request a Wx access token through chainable setters. load
 * then turns them into a deferred call on the IO scheduler, whose single result is delivered on
 * the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.WxAuthLoginRepository;
import com.cyrabex.near.data.service.json.WxAccessToken;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWxTokenInteractor implements ObservableInteractor<WxAccessToken> {

    WxAuthLoginRepository wxAuthLoginRepository;
    /**
     * Any of these four left unset stays null and is passed as null to getWxAccessToken.
     */
    String appId;
    String secret;
    String code;
    String grantType;

    public GetWxTokenInteractor(WxAuthLoginRepository repository) {
        this.wxAuthLoginRepository = repository;
    }

    public GetWxTokenInteractor setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public GetWxTokenInteractor setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public GetWxTokenInteractor setCode(String code) {
        this.code = code;
        return this;
    }

    public GetWxTokenInteractor setGrantType(String grantType) {
        this.grantType = grantType;
        return this;
    }

    @Override
    public Observable<WxAccessToken> load() {
        // Fields are read only when a subscriber attaches, so setters called after load but before
        // subscribe still take effect.
        return Observable.create(new GetWxTokenInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
