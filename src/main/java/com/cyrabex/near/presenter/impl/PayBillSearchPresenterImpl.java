/*
 * Drives a shop search screen for bill payment. start reads the current business circle from the
 * application, then loads the search history from the application's in-memory tags or, if those
 * are null, from a cache file. searchBills stores the keyword and has the inherited list logic
 * load from offset 0. Results come back through convertToViewModel and replaceItems or appendItems
 * into the shops list, which is re-rendered each time. Tapping a result moves its title to the
 * front of the history and opens the order screen, and saveHistory writes the history to the
 * application and to the file. attachView and start must run before the other methods, since they
 * set the view and create the lists, and stop drops the view, interactors and lists.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.near.R;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.domain.interactor.FileCacheInteractor;
import com.cyrabex.near.domain.interactor.GetMatchPayBillShopInfoInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.presenter.PayBillSearchPresenter;
import com.cyrabex.near.utils.FileUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.view.PayBillSearchView;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import timber.log.Timber;

public class PayBillSearchPresenterImpl extends NearListPresenter implements PayBillSearchPresenter {

    PayBillSearchView view;
    /**
     * The rendered result list: replaceItems and appendItems change it, getViewModels hands it to
     * the parent, and its size is the next offset for loadMoreBills.
     */
    private List<ShopViewModel> shops;
    private GetMatchPayBillShopInfoInteractor shopInfoInteractor;
    private FileCacheInteractor fileCacheInteractor;

    private String keyword; //搜索字
    private String circleId; //商圈ID
    private String longitude; //经度
    private String latitude; //纬度

    /**
     * Most recent title first. loadSearchHistory may replace it outright with the list from the
     * application tags or from the cache file.
     */
    List<String> searchHistory;

    public PayBillSearchPresenterImpl(GetMatchPayBillShopInfoInteractor shopInfoInteractor, FileCacheInteractor fileCacheInteractor) {
        super();
        this.shopInfoInteractor = shopInfoInteractor;
        this.fileCacheInteractor = fileCacheInteractor;
    }

    @Override
    public void attachView(NearView view) {
        // Throws ClassCastException if the view is not a PayBillSearchView.
        setView((PayBillSearchView) view);
    }

    @Override
    public void start() {
        super.start();
        shops = new ArrayList<>();
        searchHistory = new ArrayList<>();
        // The circle is dereferenced at once, so a null circle throws here. An empty id only
        // raises the toast below, and the presenter carries on.
        BizCircle currentCircle = NearApplication.getInstance().getCurrentBizCircle();
        circleId = currentCircle.id;
        longitude = currentCircle.longitude;
        latitude = currentCircle.latitude;

        if (TextUtils.isEmpty(circleId)){ //当前商圈为空时提示用户
            view.showToast(view.getContext().getString(R.string.public_toast_get_circle_failed_please_try));
        }

        // Calls methods on view, so attachView must come before start.
        loadSearchHistory();
    }

    @Override
    public void stop() {
        super.stop();
        if (view != null) {
            view = null;
        }
        searchHistory = null;
        fileCacheInteractor = null;
        shopInfoInteractor = null;
        shops = null;
    }

    @Override
    protected NearInteractor createInteractor(Object objPage) {
        // Configures the shared interactor from the fields set in start and searchBills plus the
        // page offset, and returns it for the parent to load.
        return shopInfoInteractor.setKeyword(circleId)
                .setCity(keyword)
                .setRegion(longitude)
                .setCategory(latitude)
                .setPage((int) objPage);
    }

    @Override
    protected NearViewModel convertToViewModel(NearJson data) {
        return toViewModel((ShopSimple)data);
    }

    protected NearViewModel toViewModel(ShopSimple data) {
        return new ShopViewModel(data);
    }

    @Override
    protected void appendItems(NearGroupViewModel viewModel, List data) {
        // Earlier pages are kept, and the whole list is rendered again, not just the new page.
        shops.addAll(data);

        view.renderItems(shops);
    }

    @Override
    protected void replaceItems(NearGroupViewModel viewModel, List data) {
        // Cleared first so a new search never shows rows from the previous one.
        shops.clear();
        shops.addAll(data);
        view.renderItems(shops);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return shops;
    }

    public void setView(PayBillSearchView view) {
        this.view = view;
    }

    @Override
    public void searchBills(String keyword) {
        //开始进行搜索
        if (TextUtils.isEmpty(keyword)){
            // For an empty or null keyword only the toast is shown, and the previous keyword and
            // results stay.
            view.showToast(view.getContext().getString(R.string.public_toast_search_not_empty));
        }else {
            this.keyword = keyword;
            // Offset 0 restarts the list for the new keyword.
            loadData(0, view, true);
        }
    }

    @Override
    public void loadBillPage(int position) {
        //搜索结果列表点击
        ShopViewModel shop = shops.get(position);
        String shopName = shop.getTitleText().toString();
        // Removing before inserting keeps titles unique, e.g. [A, B, C] with B tapped becomes [B,
        // A, C]. No size limit is applied here.
        if (searchHistory.contains(shopName)){
            searchHistory.remove(shopName);
        }
        searchHistory.add(0,shopName);
        // Only the in-memory list changes; nothing is stored until saveHistory runs.
        view.showSuggestions(searchHistory);
        IntentHelper.getInstance().openPayBillOrder(view.getContext(),shop);
    }

    @Override
    public void clearHistory() {
        //清除搜索历史
        searchHistory.clear();
        // Stores the now empty list in the application tags and the cache file.
        saveHistory();
    }

    //加载搜索历史
    private void loadSearchHistory(){

        Timber.i("----查询搜索历史----");
        List<String> histories = NearApplication.getInstance().getTags();
        // The in-memory tags win, so the file is read only while the application holds none.
        if (histories != null){
            searchHistory = histories;
            view.showSearchHistory(searchHistory);
        }else{

            // This loading state ends through finishRefresh on success or through handleError on
            // failure.
            view.showLoading();
            addSubscription(
                    fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(),"paybillsearchhistory.temp").setValueType(new TypeToken<List<String>>(){}.getType())
                            .loadFromFile()
                            .subscribe(
                                    new Action1<Object>() {
                                        @Override
                                        public void call(Object result) {
                                            // A null or non-list result keeps the empty list from
                                            // start and leaves the application tags unset.
                                            if (result != null && result instanceof List){
                                                searchHistory = (List<String>)result;
                                                view.showSearchHistory(searchHistory);
                                                // Once this is set, later starts in the same process
                                                // take the in-memory branch and skip the file.
                                                NearApplication.getInstance().setTags(searchHistory);
                                            }
                                            // Runs whether or not the result was a list, so the
                                            // loading state always ends on success.
                                            finishRefresh(view);
                                        }
                                    },
                                    new MyThrowableAction1(view.getContext()){
                                        @Override
                                        public void call(Object result) {
                                            onError((Throwable) result);
                                        }

                                        public void onError(Throwable throwable) {
                                            super.call(throwable);
                                            handleError(throwable,view);
                                        }
                                    }
                            )
            );
        }
    }

    @Override
    public void saveHistory() {

        Timber.i("-----缓存搜索历史---");
        // The in-memory copy is updated before the asynchronous write, so it holds the new history
        // even if the file write fails.
        NearApplication.getInstance().setTags(searchHistory);
        addSubscription(
                fileCacheInteractor.setCache(FileUtil.getCacheDirectory().toString(),"paybillsearchhistory.temp")
                        .setValueType(new TypeToken<List<String>>(){}.getType())
                        .setValue(searchHistory)
                        .saveToFile()
                        .subscribe(
                                new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean result) {
                                        // The outcome is only logged; a false result changes
                                        // nothing.
                                        Timber.i("搜索历史缓存成功------>"+result);
                                    }
                                },
                        new MyThrowableAction1(view.getContext()){
                            @Override
                            public void call(Object result) {
                                onError((Throwable) result);
                            }

                            public void onError(Throwable throwable) {
                                super.call(throwable);
                            }
                        }
                        )
        );
    }

    @Override
    public void loadMoreBills() {
        // The next offset is the number of rows already held, e.g. 20 loaded shops gives
        // loadData(20, …).
        loadData(shops.size(), view, true);
    }
}
