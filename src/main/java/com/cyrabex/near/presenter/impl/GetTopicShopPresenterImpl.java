/*
 * Loads shops tied to a topic in pages of ten and shows them in a BaseListView. attachView must
 * run before start, because start uses the view to show loading and then asks the inherited
 * requestPage for page 0. setTopicId should also be called first, since loadPage passes the stored
 * topic id to the interactor. loadPage maps each fetched ShopSimple to a ShopViewModel and
 * collects them into one list. It then hands that list to onSuccess, or hands any error to
 * onError. appendItems and replaceItems write results into the view's item list.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.domain.interactor.GetTopicNearShopInteractor;
import com.cyrabex.near.view.view.BaseListView;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class GetTopicShopPresenterImpl extends NearListPresenter<BaseListView> {


    BaseListView view;
    private GetTopicNearShopInteractor interactor;
    private String topicId;

    public GetTopicShopPresenterImpl(GetTopicNearShopInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void attachView(BaseListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public void start() {
        // The base start runs before the loading indicator is shown.
        super.start();
        view.showLoading();
        // Page key 0 is the first page; the key arrives in loadPage as an Object.
        requestPage(0, view);
    }

    @Override
    protected void loadPage(Object key) {
        // The key is cast to Integer, so any other key type throws here; the page size is fixed at
        // 10.
        interactor.withParams(topicId, (Integer) key, 10);
        interactor.fetchTopicNearShops()
                .map(new Func1<ShopSimple, ShopViewModel>() {
                    @Override
                    public ShopViewModel call(ShopSimple shopSimple) {
                        return new ShopViewModel(shopSimple);
                    }
                }).toList()
                .subscribe(new Action1<List<ShopViewModel>>() {
                               @Override
                               public void call(List<ShopViewModel> shopViewModels) {
                                   // Results are reported with a null key rather than the
                                   // requested page key.
                                   onSuccess(null, shopViewModels, view);
                               }
                           },
                        new MyThrowableAction1(view.getContext()){
                            public void call(Throwable throwable) {
                                // The base error action runs first, with the view's context, and
                                // then the list presenter's onError.
                                super.call(throwable);
                                onError(throwable, view);
                            }
                        });
    }

    @Override
    protected void appendItems(Object key, List<? extends NearViewModel> items) {
        // The view's current list is extended in place and then set back, so appended pages keep
        // earlier rows.
        List list = view.getItems();
        list.addAll(items);
        view.setItems(list);
    }

    @Override
    protected void replaceItems(Object key, List<? extends NearViewModel> items) {
        view.setItems(items);
    }

}
