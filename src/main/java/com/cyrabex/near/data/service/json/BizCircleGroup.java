/*
 * Wraps the circles list of BizCircle, and getBizCircles returns that same list, or null when it
 * was never set.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class BizCircleGroup extends NearJson {
    List<BizCircle> circles;

    public List<BizCircle> getBizCircles() {
        return circles;
    }
}
