/*
 * Pages through discount shops for the current business circle, ten at a time, showing a
 * file-cached header model before the network result arrives. start() shows loading, reads the
 * header from "discountshops.temp" and requests offset 0. An offset-0 result replaces the header
 * and is written back to that same file. A later offset is merged into the items the view already
 * holds. Cache loads and fetches are registered through addSubscription from BasePresenter, but
 * cache writes are not. The view field is set in attachView and cleared in detachView.
 */
package com.cyrabex.near.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.ShopList;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetDiscountShopInteractor;
import com.cyrabex.near.utils.FileUtil;
import com.cyrabex.near.view.view.BaseHeaderListView;
import com.cyrabex.near.view.viewmodel.DiscountShopViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.functions.Action1;
import timber.log.Timber;

public class DiscountShopListPresenterImpl extends BasePresenter<BaseHeaderListView> {
    private GetDiscountShopInteractor discountShopInteractor;
    private FileCacheInteractor fileCacheInteractor;
    BaseHeaderListView view;

    private String shopId;

    public DiscountShopListPresenterImpl(GetDiscountShopInteractor discountShopInteractor,
            FileCacheInteractor fileCacheInteractor) {
        this.discountShopInteractor = discountShopInteractor;
        this.fileCacheInteractor = fileCacheInteractor;
    }

    @Override
    public void attachView(BaseHeaderListView view) {
        this.view = view;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public void start() {
        super.start();
        view.showLoading();
        loadCache();
        loadData(0);
    }

    public void detachView() {
        view = null;
    }

    protected void appendData(Object header, List<? extends NearViewModel> shops) {
        // The view's current items receive the new page, and that combined list becomes the
        // header's shop list. For example, 10 held plus 10 fetched gives a header with 20 shops.
        // If the view has no list yet, the header takes the new page alone.
        List containers = view.getItems();
        DiscountShopViewModel discountShop = (DiscountShopViewModel) header;
        if (containers != null) {
            containers.addAll(shops);
            discountShop.setShops(containers);
        } else {
            discountShop.setShops((List) shops);
        }
        view.setHeaderViewModel(discountShop);
    }

    protected void showData(Object header, List<? extends NearViewModel> shops) {
        // The header is written to the cache before it is shown. Empty versus content is then
        // decided from the view's items, read after the header is set, not from the shops
        // argument.
        cacheModel((NearViewModel) header);
        view.setHeaderViewModel((NearViewModel) header);
        if (view.getItems() == null || view.getItems().size() == 0) {
            view.showEmpty();
        } else {
            view.showContent();
        }
    }

    private void cacheModel(NearViewModel header) {
        // Uses the same directory and file name as loadCache, so the next start() reads what this
        // writes. The result is only logged, and a failure only prints a stack trace.
        fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(), "discountshops.temp").setValue(header);
        fileCacheInteractor.saveToFile().subscribe(new Action1() {
            @Override
            public void call(Object t) {
                logCacheResult((Boolean) t);
            }
        }, new Action1() {
            @Override
            public void call(Object t) {
                printError((Throwable) t);
            }
        });
    }

    private void loadCache() {
        // The anonymous TypeToken subclass captures the type that Gson deserializes the cached
        // value into.
        Type type = new TypeToken<NearViewModel>() {
        }.getType();
        fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(), "discountshops.temp").setValueType(type);
        addSubscription(fileCacheInteractor.loadFromFile().subscribe(new Action1<Object>() {
            @Override
            public void call(Object t) {
                // Only a DiscountShopViewModel is shown and ends loading; any other result leaves
                // loading on until the network load finishes.
                if (t != null && t instanceof DiscountShopViewModel) {
                    DiscountShopViewModel header = (DiscountShopViewModel) t;
                    view.setHeaderViewModel(header);
                    view.hideLoading();
                }
            }
        }, new Action1() {
            @Override
            public void call(Object t) {
                printError((Throwable) t);

            }
        }));
    }

    protected void loadData(final Object offset) {
        // The shop id is read again from the current circle on every load and kept for getShopId().
        shopId = NearApplication.getInstance().getCurrentBizCircle().id;
        // With a null or empty circle id no request is made; the loading and refresh indicators
        // are hidden and a toast asks the user to retry.
        if (shopId != null && !"".equals(shopId)) {
            // The offset must be an Integer or the cast throws; the page size is fixed at 10.
            discountShopInteractor.withParams((Integer) offset, 10, shopId);
            addSubscription(discountShopInteractor.fetchDiscountShops()
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object t) {
                            onShopsLoaded((ShopList) t, (Integer) offset);
                        }
                    }, new MyThrowableAction1(view.getContext()) {
                        @Override
                        public void call(Object throwable) {
                            // The base MyThrowableAction1 handling runs first, then handleError
                            // with the attached view.
                            super.call(throwable);
                            handleError((Throwable) throwable, view);
                        }
                    }));
        } else {
            view.hideLoading();
            view.hideRefresh();
            view.showToast("无法获取您所在的商圈,请退出重试!");
        }
    }

    public void onShopsLoaded(ShopList shops, int offset) {
        DiscountShopViewModel model = new DiscountShopViewModel(shops);
        // The refresh indicator is finished before the page is shown or merged.
        finishRefresh(view);
        // Offset 0 is a fresh first page; a later page is added to what the view holds.
        if (offset == 0) {
            showData(model, model.getShops());
        } else {
            appendData(model, model.getShops());
        }
    }

    /**
     * Loads the page that starts at offset: 0 reloads the list.
     */
    public void mergeData(int offset, BaseHeaderListView view) {
        // The view argument is not used; loadData works with the attached view field.
        loadData(offset);
    }

    private void logCacheResult(Boolean result) {
        Timber.i("缓存结果----->" + result);
    }

    private void printError(Throwable e) {
        e.printStackTrace();
    }
}
