/*
 * A business circle with an id, a title, centre coordinates kept as strings, a radius and a
 * CircleConfig. It also inherits respcd and respmsg, so it can serve as a response by itself.
 * Unset fields read "", "0" and 0.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;

public class BizCircle extends ResponseContainer implements Serializable {
    public String id;
    public String title = "";
    public String longitude = "0";
    public String latitude = "0";
    public CircleConfig region_conf;
    public int radius = 0;

    @Override
    public String toString() {
        return "BizCircle{" + "id='" + id + '\'' + ", title='" + title + '\''
                + ", longitude='" + longitude + '\'' + ", latitude='" + latitude
                + '\'' + ", radius=" + radius + ", region_conf=" + region_conf
                + '}';
    }
}
