/*
 * Prepares and runs a login by telephone. configure stores all four credentials in one call and
 * returns the interactor, and load defers loginByTel to the IO scheduler, with the result observed
 * on the Android main thread.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.json.LoginUserReturn;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginByTelInteractor implements ObservableInteractor<LoginUserReturn> {

    UserRepository userRepository;
    String telephone;
    String password;
    String captcha;
    String deviceId;

    public LoginByTelInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public LoginByTelInteractor configure(String telephone, String password, String captcha, String deviceId) {
        this.telephone = telephone;
        this.password = password;
        this.captcha = captcha;
        this.deviceId = deviceId;
        return this;
    }

    @Override
    public Observable<LoginUserReturn> load() {
        // Every subscription performs a new login request using whatever values configure last
        // stored.
        return Observable.create(new LoginByTelInteractor$1(this)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    }
}
