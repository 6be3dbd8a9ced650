package com.cyrabex.near.app;

import android.app.Application;
import android.text.TextUtils;

import com.cyrabex.near.app.dependency.ApplicationComponent;
import com.cyrabex.near.app.dependency.ApplicationModule;
import com.cyrabex.near.app.dependency.DaggerApplicationComponent;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.CircleConfig;
import com.cyrabex.near.data.service.json.City;
import com.cyrabex.near.data.service.json.TabShow;
import com.cyrabex.sdk.common.QTPayCommon;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The app's process-wide state: the data engine and the current and located business circle and
 * city, which survive restarts through AppConfigDataEngine.
 */
public class NearApplication extends Application {

    private static NearApplication instance;

    /**
     * WeChat, for signing in and sharing.
     */
    public static IWXAPI wxApi;

    private AppConfigDataEngine appConfigDataEngine;
    private BizCircle currentBizCircle;
    private BizCircle defaultBizCircle;
    private City currentCity;
    private City defaultCity;
    private LocationComponent locationComponent;
    private ShareComponent shareComponent;
    /**
     * The activities of a flow that closes as a whole (opening a company card).
     */
    private final List<NearActivity> activities = new ArrayList<>();
    /**
     * Search history of the pay-bill search, for this run.
     */
    private List<String> tags;
    private boolean needRefresh;
    /**
     * Whether the user may post and buy.
     */
    public boolean enabled = true;
    /**
     * The payment SDK, on the server its own setting API_URL names.
     */
    public QTPayCommon payCommon;
    private ApplicationComponent appComponent;

    public static NearApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        Timber.plant(new Timber.DebugTree());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        appConfigDataEngine = new AppConfigDataEngine(this);
        currentBizCircle = appConfigDataEngine.getBizCircle("current_biz_circle");
        defaultBizCircle = appConfigDataEngine.getBizCircle("default_biz_circle");
        currentCity = appConfigDataEngine.getCity("current_city");
        defaultCity = appConfigDataEngine.getCity("default_city");
        locationComponent = new LocationComponent(this);
        shareComponent = new ShareComponent(this);
        appComponent = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
        NearInit init = appComponent.dataEngine();
        init.init();
        payCommon = init.getPayCommon();
        payCommon.setAppInfo("YOUR_QT_APP_CODE", "YOUR_QT_APP_KEY", "YOUR_WX_APP_ID");
    }

    public void setPayCommon(QTPayCommon payCommon) {
        this.payCommon = payCommon;
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public AppConfigDataEngine getAppConfigDataEngine() {
        return appConfigDataEngine;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public ShareComponent getShareComponent() {
        return shareComponent;
    }

    public boolean hasActiveSession() {
        return !TextUtils.isEmpty(appConfigDataEngine.getCookie());
    }

    public void saveData() {
        saveCircleState();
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

    /**
     * The located circle; one with no id before the first location.
     */
    public BizCircle getDefaultBizCircle() {
        return defaultBizCircle != null ? defaultBizCircle : new BizCircle();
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

    /**
     * The current circle's settings; null when the circle came without them.
     */
    public CircleConfig getBizCircleInfo() {
        return currentBizCircle != null ? currentBizCircle.region_conf : null;
    }

    /**
     * The home tabs of the current circle, in order; null without a circle or its tab list, for
     * Home's default tabs.
     */
    public ArrayList<TabShow> getTabsShow() {
        CircleConfig config = getBizCircleInfo();
        return config != null ? config.tabs_show : null;
    }

    public TabShow findTabShow(String identify) {
        if (getTabsShow() == null) {
            return null;
        }
        for (TabShow tabShow : getTabsShow()) {
            if (identify.equals(tabShow.getIdentify())) {
                return tabShow;
            }
        }
        return null;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void addActivity(NearActivity activity) {
        activities.add(activity);
    }

    public void finishAllActivities() {
        // A copy, emptied first: an activity of the flow may finish the flow again as it finishes.
        List<NearActivity> open = new ArrayList<>(activities);
        activities.clear();
        for (NearActivity activity : open) {
            activity.finish();
        }
    }

    /**
     * Home is the root again: a flow left open before it is closed.
     */
    public void onHomeCreated() {
        finishAllActivities();
    }

    public void exitApp() {
        finishAllActivities();
    }
}
