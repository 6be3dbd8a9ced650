/*
 * Settings held in BizCircle.region_conf: a module block and a tab list that keeps its order. It
 * is Serializable because BizCircle is.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;
import java.util.ArrayList;

public class CircleConfig implements Serializable {
    public CircleConfigModule modules;
    public ArrayList<TabShow> tabs_show;

    @Override
    public String toString() {
        return "CircleConfig{" + "tabs_show=" + tabs_show + ", modules="
                + modules + '}';
    }
}
