/*
 * Wraps hot_cities, and getHot_cities returns that same list, or null when it was never set.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class CityGroup extends NearJson {
    List<City> hot_cities;
    public List<City> getHot_cities() {
        return hot_cities;
    }
}
