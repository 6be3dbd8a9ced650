/*
 * Gathers profile fields (open id, nickname, sex, province, city, country, head image URL, union
 * id) and a position through chained setters. On subscription it passes all ten to
 * UserRepository.getLoginedUserInfo on an io thread and delivers the LoginUserReturn on the main
 * thread. Any value not set before subscribing goes out as null, 0 or 0.0.
 */
package com.cyrabex.near.domain.interactor;

import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.service.json.LoginUserReturn;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginInteractor implements ObservableInteractor<LoginUserReturn> {
    UserRepository repository;
    String openId;
    String nickname;
    /**
     * A plain int with no range check here; 0 when never set.
     */
    int sex;
    String province;
    String city;
    String country;
    String headImgUrl;
    String unionId;
    /**
     * Doubles, unlike the float coordinates in CreateTopicInteractor, so nothing is rounded here
     * before the repository call.
     */
    double longitude;
    double latitude;

    public LoginInteractor(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * Each setter returns this so the chain can end in load().
     */
    public LoginInteractor setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public LoginInteractor setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public LoginInteractor setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public LoginInteractor setProvince(String province) {
        this.province = province;
        return this;
    }

    public LoginInteractor setCity(String city) {
        this.city = city;
        return this;
    }

    public LoginInteractor setCountry(String country) {
        this.country = country;
        return this;
    }

    public LoginInteractor setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
        return this;
    }

    public LoginInteractor setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public LoginInteractor setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public LoginInteractor setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    @Override
    public Observable<LoginUserReturn> load() {
        return Observable.create(new Observable.OnSubscribe<LoginUserReturn>() {
            @Override
            public void call(Subscriber<? super LoginUserReturn> subscriber) {
                // Arguments follow the field order, with longitude before latitude; both are
                // double, so a swap would still compile.
                subscriber.onNext(repository.getLoginedUserInfo(openId, nickname, sex, province, city, country, headImgUrl,
                        unionId, longitude, latitude));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
