/*
 * Adapts one City for display, giving its name (or "" when no City was given) plus the wrapped
 * object.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.City;

public class CityViewModel extends NearViewModel {

    private City city;

    public CityViewModel(City city) {
        this.city = city;
    }

    public String getName() {
        return city != null ? city.name : "";
    }

    public City getCity() {
        return city;
    }
}
