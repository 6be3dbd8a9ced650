/*
 * Turns a CityGroup's hot cities into CityViewModels once, at construction, and serves them as the
 * group's items. The setter can later swap in another list.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.City;
import com.cyrabex.near.data.service.json.CityGroup;

import java.util.ArrayList;
import java.util.List;

public class CityGroupViewModel extends NearGroupViewModel {

    private CityGroup cityGroup;
    private List<CityViewModel> cityViewModels;

    /**
     * Only getHot_cities is read, and source order is kept. With a null list, cityViewModels stays
     * null and getItems returns null.
     */
    public CityGroupViewModel(CityGroup cityGroup) {
        this.cityGroup = cityGroup;
        List<City> hotCities = cityGroup.getHot_cities();
        if (hotCities != null) {
            cityViewModels = new ArrayList<>();
            for (City city : hotCities) {
                cityViewModels.add(new CityViewModel(city));
            }
        }
    }

    public void setCityViewModels(List<CityViewModel> cityViewModels){
        this.cityViewModels = cityViewModels;
    }

    @Override
    public List getItems() {
        return cityViewModels;
    }

}
