/*
 * Wraps a list of Coupon objects in its public coupons field.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class CouponList {
    public List<Coupon> coupons;
}
