/*
 * Presenter for the city picker list, built on the shared list presenter. Each refresh loads all
 * cities in one request through the interactor, passing no offset, and replaceItems or appendItems
 * store the results in cities and render the city group. loadMore does nothing, so there is never
 * a second page. The view must be attached before start and is cleared by stop.
 */
package com.cyrabex.near.presenter.impl;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.CityGroup;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.domain.interactor.GetCitysInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.view.viewmodel.CityGroupViewModel;
import com.cyrabex.near.view.viewmodel.CityViewModel;

import java.util.List;

public class SelectCityPresenterImpl extends NearListPresenter {

    /**
     * Cities currently shown; getViewModels hands this list to the base presenter.
     */
    private List<CityViewModel> cities;
    private GetCitysInteractor cityInteractor;
    private NearListView cityView;

    @Override
    protected NearViewModel convertToViewModel(NearJson job) {
        return toGroupViewModel((CityGroup) job);
    }

    @Override
    public void attachView(NearView view) {
        finishLoading((NearListView) view);
    }

    public SelectCityPresenterImpl(GetCitysInteractor cityInteractor) {
        this.cityInteractor = cityInteractor;
    }

    public void start() {
        super.start();
        cityView.showLoadMore();
        refresh();
    }
    public void refresh() {
        // null is the param given to createInteractor, which ignores it.
        loadData(null, cityView, false);
    }

    public void loadMore() {
        // /hot_cities answers every city at once, so the end of the list has no further page;
        // loading again would append the same cities.
    }

    protected void replaceItems(NearGroupViewModel results, List items) {
        cities = (List<CityViewModel>) items;
        cityView.renderGroup(results);
    }

    protected void appendItems(NearGroupViewModel results, List items) {
        if (cities != null)
            cities.addAll((List<CityViewModel>) items);
        else
            cities = (List<CityViewModel>) items;
        // The group is given the full accumulated list so the view renders every city, not just
        // the new ones.
        CityGroupViewModel cityResult = (CityGroupViewModel) results;
        cityResult.setCityViewModels(cities);
        cityView.renderGroup(cityResult);
    }

    public void finishLoading(NearListView cityView) {
        this.cityView = cityView;
    }

    public void stop() {
        super.stop();
        this.cityView = null;
    }

    protected NearInteractor createInteractor(Object param) {
        // The interactor takes no parameters here, so the same instance serves every load.
        return cityInteractor;
    }

    protected NearViewModel toGroupViewModel(CityGroup result) {
        return new CityGroupViewModel(result);
    }

    @Override
    protected List<? extends NearViewModel> getViewModels() {
        return cities;
    }
}
