/*
 * Presenter for a paged list of business circles within one area, built on the shared list
 * presenter. Each load asks the interactor for ten circles from an offset, and replaceItems and
 * appendItems keep the results in circles and render the group. setAreaCode must come before
 * start, or refresh makes no request. The view is attached through attachView and dropped in stop.
 */
package com.cyrabex.near.presenter.impl;

import android.text.TextUtils;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.BizCircleGroup;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.domain.interactor.GetAreaCirclesInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.view.viewmodel.BizCircleGroupViewModel;
import com.cyrabex.near.view.viewmodel.BizCircleViewModel;

import java.util.List;

public class SelectCirclePresenterImpl extends NearListPresenter {
    private String areaCode;
    /**
     * Circles loaded so far; its size is the offset for the next page.
     */
    private List<BizCircleViewModel> circles;
    private GetAreaCirclesInteractor areaCirclesInteractor;
    private NearListView listView;

    @Override
    protected NearViewModel convertToViewModel(NearJson job) {
        return toGroupViewModel((BizCircleGroup) job);
    }

    @Override
    public void attachView(NearView view) {
        finishLoading((NearListView) view);
    }

    public SelectCirclePresenterImpl(GetAreaCirclesInteractor areaCirclesInteractor) {
        this.areaCirclesInteractor = areaCirclesInteractor;
    }

    public void start() {
        super.start();
        listView.showLoadMore();
        refresh();
    }
    public void refresh() {
        // With no area there is nothing to query, so the refresh indicator is hidden and no
        // request is made.
        if (TextUtils.isEmpty(areaCode)) {
            listView.hideRefresh();
            return;
        }
        loadData(0 /* currentPage */, listView, false);
    }

    public void loadMore() {
        // No paging happens before a first page has loaded: with 10 circles loaded, the next
        // request starts at offset 10.
        if (circles != null && circles.size() != 0) {
            loadData(circles.size(), listView, false);
        }
    }

    public void setAreaCode(String code) {
        areaCode = code;
    }

    protected void replaceItems(NearGroupViewModel result, List items) {
        circles = (List<BizCircleViewModel>) items;
        this.listView.renderGroup(result);
    }

    protected void appendItems(NearGroupViewModel result, List items) {
        // The first appended page becomes the list itself and later pages are added to it; the
        // whole list is then set on the group so the view renders every circle loaded so far.
        if (circles != null)
          circles.addAll((List<BizCircleViewModel>) items);
        else
          circles = (List<BizCircleViewModel>) items;
        BizCircleGroupViewModel circleGroups = (BizCircleGroupViewModel) result;
        circleGroups.setBizCircleViewModels(circles);
        this.listView.renderGroup(circleGroups);
    }

    public void finishLoading(NearListView cityView) {
        listView = cityView;
    }

    public void stop() {
        super.stop();
        listView = null;
    }

    protected NearInteractor createInteractor(Object param) {
        // param is the offset given to loadData, 0 on refresh or circles.size() on loadMore, with
        // a page size of 10.
        areaCirclesInteractor.setParams(areaCode, (Integer) param, 10);
        return areaCirclesInteractor;
    }

    protected NearViewModel toGroupViewModel(BizCircleGroup result) {
        return new BizCircleGroupViewModel(result);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return circles;
    }
}
