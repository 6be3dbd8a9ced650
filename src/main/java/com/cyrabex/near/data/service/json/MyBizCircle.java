/*
 * Pairs in_biz_circle, a BizCircle, with current_city, a City; either is null when not set.
 */
package com.cyrabex.near.data.service.json;

public class MyBizCircle {
    public BizCircle in_biz_circle;
    public City current_city;
}
