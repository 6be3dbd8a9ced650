package com.cyrabex.near.app;

import android.app.Application;

import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.City;
import com.facebook.drawee.backends.pipeline.Fresco;

import timber.log.Timber;

/**
 * The app's process-wide state: the data engine and the current and located business circle and
 * city, which survive restarts through AppConfigDataEngine.
 */
public class NearApplication extends Application {

    private static NearApplication instance;

    private AppConfigDataEngine appConfigDataEngine;
    private BizCircle currentBizCircle;
    private BizCircle defaultBizCircle;
    private City currentCity;
    private City defaultCity;

    public static NearApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        Timber.plant(new Timber.DebugTree());
        appConfigDataEngine = new AppConfigDataEngine(this);
        currentBizCircle = appConfigDataEngine.getBizCircle("current_biz_circle");
        defaultBizCircle = appConfigDataEngine.getBizCircle("default_biz_circle");
        currentCity = appConfigDataEngine.getCity("current_city");
        defaultCity = appConfigDataEngine.getCity("default_city");
    }

    public AppConfigDataEngine getAppConfigDataEngine() {
        return appConfigDataEngine;
    }

    public void saveCircleState() {
        appConfigDataEngine.saveBizCircle("current_biz_circle", currentBizCircle);
        appConfigDataEngine.saveBizCircle("default_biz_circle", defaultBizCircle);
        appConfigDataEngine.saveCity("current_city", currentCity);
        appConfigDataEngine.saveCity("default_city", defaultCity);
    }

    public BizCircle getCurrentBizCircle() {
        return currentBizCircle;
    }

    public void setCurrentBizCircle(BizCircle currentBizCircle) {
        this.currentBizCircle = currentBizCircle;
    }

    public BizCircle getDefaultBizCircle() {
        return defaultBizCircle;
    }

    public void setDefaultBizCircle(BizCircle defaultBizCircle) {
        this.defaultBizCircle = defaultBizCircle;
    }

    public City getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(City currentCity) {
        this.currentCity = currentCity;
    }

    public City getDefaultCity() {
        return defaultCity;
    }

    public void setDefaultCity(City defaultCity) {
        this.defaultCity = defaultCity;
    }
}
