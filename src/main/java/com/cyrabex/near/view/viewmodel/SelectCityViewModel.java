/*
 * Wraps a city group and turns its hot cities into CityViewModel objects, keeping their original
 * order.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.City;
import com.cyrabex.near.data.service.json.CityGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectCityViewModel extends NearViewModel {

    private CityGroup cityGroup;
    private List<CityViewModel> hotCities;

    public SelectCityViewModel(CityGroup cityGroup) {
        this.cityGroup = cityGroup;
        List<City> hotCities = this.cityGroup.getHot_cities();
        // Null hot cities leave the list null, so getHotCities can return null. An empty source
        // gives an empty list.
        if (hotCities != null) {
            this.hotCities = new ArrayList<>();
            for (City city : hotCities) {
                this.hotCities.add(new CityViewModel(city));
            }
        }
    }

    /**
     * Overrides the converted list without changing the stored city group.
     */
    public void setHotCities(List<CityViewModel> hotCities) {
        this.hotCities = hotCities;
    }

    public List<CityViewModel> getHotCities() {
        return hotCities;
    }
}
