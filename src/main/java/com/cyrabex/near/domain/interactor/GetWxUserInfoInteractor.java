/*
 * Looks up Wx user info for a given access token and open id. Both values are set through
 * chainable setters, and load defers the repository call to the IO scheduler and delivers the
 * single result on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.WxAuthLoginRepository;
import com.cyrabex.near.data.service.json.WxUserInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWxUserInfoInteractor implements ObservableInteractor<WxUserInfo> {

    /**
     * Both stay null if their setter is never called, and null is then passed on.
     */
    String accessToken;
    String openId;
    WxAuthLoginRepository wxAuthLoginRepository;

    public GetWxUserInfoInteractor(WxAuthLoginRepository wxAuthLoginRepository) {
        this.wxAuthLoginRepository = wxAuthLoginRepository;
    }

    public GetWxUserInfoInteractor setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public GetWxUserInfoInteractor setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    @Override
    public Observable<WxUserInfo> load() {
        return Observable.create(new GetWxUserInfoInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
