/*
 * Shows a paged list of shops for the current business circle, with a file cache for the first
 * display, banner data and a location-permission flow. start reads the default circle into
 * location and shows any cached list. Paged network loads go through NearListPresenter, which asks
 * createInteractor for a configured interactor and hands results to appendItems or replaceItems.
 * Both of those render into listView, and replaceItems also rewrites the cache file. The shops
 * list is shared by the cache load, paging, getShop and getViewModels. listView must be attached
 * before start and is set to null again by stop.
 */
package com.cyrabex.near.presenter.impl;

import android.Manifest;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.R;
import com.cyrabex.near.app.LocationComponent;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.Banner;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.data.service.json.TabShow;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetPayBillListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.utils.FileUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.viewmodel.ShopGroupViewModel;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class PayBillListPresenterImpl extends NearListPresenter {
    /**
     * Set by attachView through finishLoading and cleared in stop. The location callback checks it
     * for null for that reason.
     */
    NearListView listView;

    /**
     * Current list, filled from the cache, replaced by replaceItems or extended by appendItems.
     * Null until one of those runs.
     */
    List<ShopViewModel> shops;

    /**
     * circle is re-read from the current business circle on each createInteractor call. location
     * is taken from the default circle in start, and its coordinates are overwritten in place by
     * refreshLocation.
     */
    private BizCircle circle = null,
            location = null;

    /**
     * Filled only by getBannerUrls, so openBanner indexes match the URL list that call returned.
     */
    private List<Banner> banners = null;

    /**
     * Milliseconds value returned by getBannerInterval. It keeps this default until getBannerUrls
     * finds a tab with a non-null banner list.
     */
    private int bannerInterval = 5000;

    private GetPayBillListInteractor interactor;

    private FileCacheInteractor cache;

    private String circleId;

    /**
     * Network JSON for this list is cast straight to ShopList before wrapping it in a
     * ShopGroupViewModel.
     */
    @Override
    protected NearViewModel convertToViewModel(NearJson json) {
        return toShopGroupModel((ShopList) json);
    }

    /**
     * 设置买单列表页面 P 层与 View 层的关联
     *
     * @param view
     */
    @Override
    public void attachView(NearView view) {
        // Only stores the view. finishLoading does no loading of its own.
        finishLoading((NearListView) view);
    }

    /**
     * 初始化 PayBillListPresenterImpl
     *
     * @param interactor GetPayBillListInteractor
     * @param cache      FileCacheInteractor
     */
    public PayBillListPresenterImpl(GetPayBillListInteractor interactor, FileCacheInteractor cache) {
        this.interactor = interactor;
        this.cache = cache;
    }

    /**
     * 保存商家列表缓存
     *
     * @param shops
     */
    private void cacheShops(List<ShopViewModel> shops) {
        // Writes to the same directory and file name that loadCache reads. The save result and any
        // error are only logged, so a failed write has no effect on the screen.
        cache.setCache(FileUtil.getCacheDirectory().toString(), "discountshops.temp")
                .setValue(shops);
        cache.saveToFile().subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        onCacheSaved(result);
                    }

                    private void onCacheSaved(Boolean result) {
                        Timber.i("买单数据缓存结果----->" + result);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onCacheSaveError(throwable);
                    }

                    private void onCacheSaveError(Throwable throwable) {
                        Timber.i("缓存买单数据失败");
                    }
                }
        );
    }

    /**
     * 加载买单列表缓存
     */
    private void loadCache() {
        // Loading is hidden here only when a list comes back from the cache. On a null result or
        // an error the indicator stays until a later load hides it.
        listView.showLoading();
        // The TypeToken tells the cache to deserialize the file as List<ShopViewModel>, which is
        // what the unchecked cast below assumes.
        cache.setCache(FileUtil.getCacheDirectory().toString(), "discountshops.temp")
                .setValueType(new TypeToken<List<ShopViewModel>>() {
                }.getType());
        addSubscription(
                cache.loadFromFile().subscribe(
                        new Action1<Object>() {
                            @Override
                            public void call(Object shopsObj) {
                                // The instanceof test alone already rejects null. Any other type
                                // is ignored without rendering.
                                if (shopsObj != null && shopsObj instanceof List) {
                                    shops = (List<ShopViewModel>) shopsObj;
                                    listView.renderItems(shops);
                                    listView.hideLoading();
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onCacheLoadError(throwable);
                            }

                            private void onCacheLoadError(Throwable throwable) {
                                Timber.i("加载买单缓存数据失败");
                            }
                        }
                ));
    }

    /**
     * 设置买单列表页面关联
     *
     * @param listView
     */
    public void finishLoading(NearListView listView) {
        this.listView = listView;
    }

    /**
     * 获取商圈 id
     *
     * @return circleId
     */
    public String getCircleId() {
        return circleId;
    }

    @Override
    public void start() {
        super.start();
        location = NearApplication.getInstance().getDefaultBizCircle();
        loadCache();
    }

    @Override
    public void stop() {
        super.stop();
        listView = null;
    }

    @Override
    protected NearInteractor createInteractor(Object arg) {
        // arg is the item offset to start from: 0 from refreshLocation, or shops.size() from
        // loadMore. An empty or null circle id cancels the request: loading is hidden, content
        // shown, base state reset, a toast shown, and null returned to the base class.
        circle = NearApplication.getInstance().getCurrentBizCircle();
        circleId = circle.id;
        if (circleId == null || "".equals(circleId)) {
            listView.hideLoading();
            listView.showContent();
            resetState();
            listView.showToast(listView.getContext().getString(R.string.public_toast_get_circle_failed_please_try));
            return null;
        }
        // The page size is fixed at 10 items per request.
        interactor.setPageAndShop((int) arg, 10, circleId);
        // The interactor's begin-date and end-date setters are given the longitude and latitude of
        // location here.
        interactor.setBeginDate(location.longitude)
                .setEndDate(location.latitude);
        return interactor;
    }

    protected NearViewModel toShopGroupModel(ShopList shops) {
        return new ShopGroupViewModel(shops);
    }

    @Override
    protected void appendItems(NearGroupViewModel model, List items) {
        // The first page to arrive is adopted as the list itself. Later pages are added to the end
        // of it, and the whole list is re-rendered each time.
        if (shops != null) {
            shops.addAll(items);
        } else {
            shops = items;
        }
        listView.renderItems(shops);
    }

    @Override
    protected void replaceItems(NearGroupViewModel model, List items) {
        // A replaced list is cached before rendering, so the next start can show it at once.
        shops = items;
        cacheShops(shops);
        listView.renderItems(shops);
    }

    /**
     * Loading is shown first. If the context is not a NearActivity, nothing else happens and the
     * indicator stays up. If permission is granted, a fresh location fix is requested. If it is
     * denied, the stored coordinates are used as they are.
     */
    public void requestLocationPermission() {
        listView.showLoading();
        if (listView.getContext() != null && listView.getContext() instanceof NearActivity) {
            ((NearActivity) listView.getContext()).requestPermission(
                    listView.getContext().getString(R.string.permission_location),
                    new NearActivity.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Timber.i("----授予权限----");
                            final LocationComponent locationComponent = NearApplication.getInstance().getLocationComponent();
                            // A one-shot listener: it removes itself after its first result
                            // whether or not the view still exists.
                            locationComponent.addResultListener(new LocationComponent.LocationResultCallBack() {
                                @Override
                                public void onLocationResult(boolean result) {
                                    // stop may have cleared listView before the fix arrives. In
                                    // that case the refresh is skipped.
                                    if (listView != null) {
                                        if (!result) {
                                            listView.showToast(listView.getContext().getString(R.string.public_toast_locate_fail));
                                        }
                                        refreshLocation();
                                    }
                                    locationComponent.removeResultListener(this);
                                }
                            });
                            locationComponent.startLocation();
                        }

                        @Override
                        public void onDenied() {
                            Timber.i("----禁止权限----");
                            refreshLocation();
                        }
                    },
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /*从本地获取经纬度，拉取最新的商圈数据*/
    final void refreshLocation() {
        // Copies the stored coordinates from the app config into location and reloads from offset
        // 0. createInteractor then sends these coordinates with the request.
        listView.showLoading();
        location.longitude = NearApplication.getInstance().getAppConfigDataEngine().getLongitude();
        location.latitude = NearApplication.getInstance().getAppConfigDataEngine().getLatitude();
        loadData(0, listView, false);
    }

    public void loadMore() {
        // The offset is the number of shops already held. For example, with 20 shops the next
        // request starts at 20.
        loadData(shops.size(), listView, false);
    }

    public ShopViewModel getShop(int position) {
        // Returns null for any position outside 0 to size-1 instead of throwing.
        if (position < 0 || shops.size() <= position)
            return null;
        return shops.get(position);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return shops;
    }

    public List<String> getBannerUrls() {
        ArrayList<String> url = new ArrayList<>();
        // Banners come from the tab keyed "cdc". The banner list is remembered for openBanner, and
        // the interval is updated only when that list is non-null. With no tab, or no banners, the
        // result is an empty list.
        TabShow tabShow = NearApplication.getInstance().findTabShow("cdc");
        if (tabShow != null) {
            banners = tabShow.banners;
            if (banners != null) {
                for (Banner banner : banners) {
                    url.add(banner.img_url);
                }
                bannerInterval = tabShow.banner_interval;
            }
        }
        return url;
    }

    /**
     * @param index 必须和 getBannerUrls 的顺序一致;
     */
    public void openBanner(int index) {
        // An index at or past the end of the list is ignored. Nothing opens until getBannerUrls
        // has stored banners.
        if (banners != null && index < banners.size()) {
            Banner banner = banners.get(index);
            IntentHelper.getInstance().handleHopLink(listView.getContext(), banner.hoplink);
        }
    }

    public int getBannerInterval() {
        return bannerInterval;
    }
}
