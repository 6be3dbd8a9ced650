/*
 * Presenter for a paged shop search list driven by a keyword. Each load configures the interactor
 * with the keyword, an offset and a page size of ten. replaceItems and appendItems keep the loaded
 * shops in shops and render them as flat items rather than a group. getShop lets the view look up
 * the shop behind a list position.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.ShopSimple;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.domain.interactor.ShopListInteractor;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.List;

public class ShopListPresenterImpl extends NearListPresenter {

    private ShopListInteractor shopInteractor;
    private List<ShopViewModel> shops;
    /**
     * Set through setKeyword before start or refresh; each page request uses the value current at
     * that time.
     */
    private String keyword;
    private NearListView listView;

    @Override
    protected NearViewModel convertToViewModel(NearJson job) {
        return toShopViewModel((ShopSimple) job);
    }

    @Override
    public void attachView(NearView view) {
        finishLoading((NearListView) view);
    }

    public ShopListPresenterImpl(ShopListInteractor interactor) {
        this.shopInteractor = interactor;
    }

    public void finishLoading(NearListView view) {
        listView = view;
    }

    public void setKeyword(String str) {
        keyword = str;
    }

    public void start() {
        super.start();
        listView.showLoadMore();
        refresh();
    }

    public void stop() {
        super.stop();
    }

    public void refresh() {
        loadData(0, listView, true);
    }

    public void loadMore() {
        // There is nothing to page from before the first load; with 20 shops loaded, the next
        // request asks from offset 20.
        if (shops == null || shops.size() == 0) {
            return;
        }
        loadData(shops.size(), listView, true);
    }

    protected void appendItems(NearGroupViewModel results, List items) {
        if (shops != null)
            shops.addAll((List<ShopViewModel>)items);
        else
            shops = (List<ShopViewModel>) items;
        listView.renderItems(shops);
    }

    protected void replaceItems(NearGroupViewModel results, List items) {
        shops = (List<ShopViewModel>) items;
        listView.renderItems(shops);
    }

    protected NearInteractor createInteractor(Object param) {
        // param is the offset passed to loadData: 0 on refresh, shops.size() on loadMore.
        int currentPage = (int)param;
        shopInteractor.configure(keyword, currentPage, 10);
        return shopInteractor;
    }

    protected NearViewModel toShopViewModel(ShopSimple shop) {
        return new ShopViewModel(shop);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return shops;
    }

    public ShopViewModel getShop(int position) {
        // Returns null for positions past the loaded shops, e.g. position 10 when 10 shops are
        // loaded.
        if (shops != null && shops.size() > position)
            return shops.get(position);
        return null;
    }
}
