/*
 * Plain holder of five public string fields describing a coupon share.
 */
package com.cyrabex.near.data.service.json;

public class ShareCouponEntity {
    public String share_title;

    public String share_desc;

    public String share_image_url;

    public String share_click_url;

    public  String share_notice;
}
