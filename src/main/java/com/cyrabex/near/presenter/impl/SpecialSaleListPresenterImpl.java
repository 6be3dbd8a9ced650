/*
 * Drives a paged list of special sales for the current business circle, plus the banner strip
 * shown above it. The base list presenter calls createInteractor to configure each request and
 * convertToViewModel for each returned item. It then calls appendItems or replaceItems, which
 * store the models in saleList and render them. Row actions share saleList: updateSale patches an
 * entry in place, and loadPage opens the detail screen for one. attachView must run before start,
 * because start and the load callbacks all use the view.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.Banner;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.SpecialSaleSimple;
import com.cyrabex.near.data.service.json.TabShow;
import com.cyrabex.near.domain.interactor.GetSpecialSaleListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.presenter.SpecialSaleListPresenter;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.SpecialSaleDetailActivity;
import com.cyrabex.near.view.viewmodel.SpecialSaleViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialSaleListPresenterImpl extends NearListPresenter implements SpecialSaleListPresenter {

    private NearListView        view;
    /**
     * Number of sales requested per call, sent along with the offset in createInteractor.
     */
    private int                 pageSize      = 10;
    private String              circleId;
    private List<SpecialSaleViewModel> saleList;
    private List<Banner>        banners         = null;
    /**
     * Value returned by getCount; stays 5000 unless getItems finds banners that carry their own
     * banner_interval.
     */
    private int                 bannerInterval  = 5 * 1000;

    private GetSpecialSaleListInteractor interactor;

    public SpecialSaleListPresenterImpl(GetSpecialSaleListInteractor interactor) {
        this.interactor = interactor;
    }

    public void setView(NearListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
        view.showLoading();
        loadMoreSales();

        // The dialog is shown at most once, because the flag is cleared right after showing it and
        // later starts skip this branch.
        if (NearApplication.getInstance().getAppConfigDataEngine().isFirstShowSpecialSale()) {
            DialogUtils.getInstance().showSpecialSaleDialog(view.getContext());
            NearApplication.getInstance().getAppConfigDataEngine().setFirstShowSpecialSale(false);
        }
    }

    @Override
    public void stop() {
        super.stop();
        // The view is gone after this, so attachView has to run again before start is called.
        view = null;
    }

    @Override
    public String getTitle() {
        return circleId;
    }

    @Override
    public void updateSale(int position, String serverTime, int quantity) {
        // An out-of-range position leaves the list untouched, but the list is still re-rendered.
        if(saleList != null && saleList.size() > position) {
            SpecialSaleViewModel saleViewModel = saleList.get(position);
            saleViewModel.setServerTime(serverTime);
            saleViewModel.setQuantity(quantity);
        }
        view.renderItems(saleList);
    }

    public SpecialSaleViewModel getSaleModel(int position) {
        return saleList.get(position);
    }

    @Override
    public List<String> getItems() {
        List<String> bannerItems = new ArrayList<>();
        // Banners are re-read from the "sale" tab config on every call and kept for
        // selectCategory; with no config the result is empty and the previous banners stay.
        TabShow tabShow = NearApplication.getInstance().findTabShow(
                "sale");
        if (tabShow != null) {
            banners = tabShow.banners;
            if (banners != null) {
                for(Banner item : banners) {
                    bannerItems.add(item.img_url);
                }
                bannerInterval = tabShow.banner_interval;
            }
        }
        return bannerItems;
    }

    @Override
    public void selectCategory(int position) {
        // Does nothing until getItems has stored banners, or when the position is past their end.
        if (banners != null && position < banners.size()) {
            Banner banner = banners.get(position);
            IntentHelper.getInstance().handleHopLink(view.getContext(),
                    banner.hoplink);
        }
    }

    @Override
    public int getCount() {
        return bannerInterval;
    }

    @Override
    protected NearInteractor createInteractor(Object page) {
        // circleId is also what getTitle returns. With no circle id the request is abandoned: the
        // loading and refresh indicators are hidden, base state is reset, a toast is shown and
        // null is returned.
        circleId = NearApplication.getInstance().getCurrentBizCircle().id;
        if(circleId == null || "".equals(circleId)) {
            view.hideLoading();
            view.hideRefresh();
            resetState();
            view.showToast(view.getContext().getString(R.string.public_toast_get_circle_failed_please_try));
            return null;
        }

        // page must be an Integer, since it is unboxed into the offset; for example, refreshSales
        // with 20 loaded sales requests offset 20.
        interactor.setKeyword(circleId).setPageSize(pageSize).setOffset((int)page);
        return interactor;
    }

    @Override
    protected NearViewModel convertToViewModel(NearJson nearJson) {
        return createViewModel((SpecialSaleSimple)nearJson);
    }

    protected NearViewModel createViewModel(SpecialSaleSimple json) {
        return new SpecialSaleViewModel(json);
    }

    @Override
    public void attachView(NearView nearView) {
        setView((NearListView)nearView);
    }

    @Override
    protected void appendItems(NearGroupViewModel response, List nearViewModels) {
        // The first batch adopts the given list itself as saleList, and later batches are added
        // onto it.
        if(saleList != null){
            saleList.addAll(nearViewModels);
        }else {
            saleList = nearViewModels;
        }
        view.renderItems(saleList);
    }

    @Override
    protected void replaceItems(NearGroupViewModel response, List nearViewModels) {
        saleList = nearViewModels;
        view.renderItems(saleList);
    }

    @Override
    public void loadMoreSales() {
        // Always requests from offset 0.
        loadData(0, view, true);
    }

    @Override
    public void refreshSales() {
        // With nothing loaded there is no offset to continue from, so no request is made.
        if(saleList == null || saleList.size() == 0) return;
        loadData(saleList.size(), view, true);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return saleList;
    }

    @Override
    public void loadPage(int page) {
        // Only indexes that exist in saleList open the detail screen; the position travels in the
        // intent together with the sale's ids.
        if(saleList.size() > page) {
            SpecialSaleViewModel viewModel = getSaleModel(page);
            // request code 4: the detail screen reports the updated sale back
            ((NearActivity)view.getContext()).startActivityForResult(SpecialSaleDetailActivity.createIntentWithPosition(view.getContext(), page,
                    viewModel.getActivityId(), viewModel.getTopicId(), viewModel.getDateTagName()), 4);
        }
    }
}
