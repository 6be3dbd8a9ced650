/*
 * Pages through a coupon list by offset. refresh requests offset 0 and loadNextPage requests at
 * the number of coupons already held, so with 10 coupons loaded the next request starts at 10.
 * setQuery stores the keyword, pageNo and filterType that createInteractor combines with that
 * offset and a size of 10. replaceItems and appendItems render the group first and then the
 * accumulated coupon list.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CouponGroup;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.domain.interactor.GetCouponListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.view.viewmodel.CouponGroupViewModel;
import com.cyrabex.near.view.viewmodel.CouponViewModel;

import java.util.List;

public class CouponListPresenterImpl extends NearListPresenter {

    private GetCouponListInteractor couponListInteractor;
    private NearListView listView;

    private List<CouponViewModel> coupons;
    private int filterType;
    private String keyword = "";
    /**
     * Defaults to 1 until setQuery supplies another value.
     */
    private int pageNo = 1;

    @Override
    protected NearViewModel convertToViewModel(NearJson json) {
        return createViewModel((CouponGroup) json);
    }

    @Override
    public void attachView(NearView nearView) {
        finishLoading((NearListView) nearView);
    }

    public CouponListPresenterImpl(GetCouponListInteractor gciInteractor) {
        this.couponListInteractor = gciInteractor;
    }

    @Override
    public void start() {
        super.start();
        listView.showLoadMore();
    }

    public void finishLoading(NearListView listView) {
        this.listView = listView;
    }

    @Override
    public void stop() {
        super.stop();
    }

    public void refresh() {
        loadData(0, listView, false);
    }

    public void loadNextPage() {
        // No next page can be requested before a first load has filled coupons.
        if (coupons != null){
            loadData(coupons.size(), listView, false);
        }
    }

    public void setQuery(String keyword, int pageNo, int filterType) {
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.filterType = filterType;
    }

    @Override
    protected NearInteractor createInteractor(Object page) {
        // The page object is the int offset given to loadData by refresh or loadNextPage.
        couponListInteractor.setQuery(keyword, pageNo, filterType, (int) page, 10);
        return couponListInteractor;
    }

    protected NearViewModel createViewModel(CouponGroup couponGroup){
        return new CouponGroupViewModel(couponGroup);
    }

    @Override
    protected void appendItems(NearGroupViewModel groupViewModel, List items) {
        listView.renderGroup(groupViewModel);
        // The first appended batch is adopted as the list itself, and later batches are added to
        // it.
        if(coupons != null) {
            coupons.addAll(items);
        }else {
            coupons = items;
        }
        listView.renderItems(coupons);
    }

    @Override
    protected void replaceItems(NearGroupViewModel groupViewModel, List items) {
        coupons = items;
        listView.renderGroup(groupViewModel);
        listView.renderItems(coupons);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return coupons;
    }

    public CouponViewModel getCoupon(int index) {
        // Returns null when no coupons are loaded or the index is past the end.
        return coupons != null && coupons.size() > index ? coupons.get(index) : null;
    }

}
