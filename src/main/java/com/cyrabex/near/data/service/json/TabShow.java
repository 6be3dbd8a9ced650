/*
 * Serializable data for one tab: name, identify, a list of Banner objects and banner_interval,
 * with getters only for name and identify.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;
import java.util.List;

public class TabShow implements Serializable {
    public String name;
    public String identify;
    public List<Banner> banners;
    public int banner_interval;

    public String getName() {
        return name;
    }

    public String getIdentify() {
        return identify;
    }

}
