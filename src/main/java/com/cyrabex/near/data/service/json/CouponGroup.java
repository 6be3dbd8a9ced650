/*
 * Groups a list of Coupon with an int amount that is stored separately and not derived from the
 * list size.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class CouponGroup extends NearJson {

    public int amount;
    public List<Coupon> coupons;
}
