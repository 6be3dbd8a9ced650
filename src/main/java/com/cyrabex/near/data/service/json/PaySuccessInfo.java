/*
 * Payment outcome that inherits respcd and respmsg. It holds a coupon flag and code, amounts kept
 * as strings, order details, and a share_* block with title, description, image, link and notice
 * text.
 */
package com.cyrabex.near.data.service.json;

public class PaySuccessInfo extends ResponseContainer {

    public int has_coupon;
    public String shop_name;
    public int pay_status;
    public String coupon_code;
    public String discount_pay;
    public String real_pay;
    public String original_pay;
    public String coupon_amt;
    public String order_id;
    public String pay_time;
    public int order_type;
    public String redeem_code;

    public String share_title;
    public String share_desc;
    public String share_image_url;
    public String share_click_url;
    public String share_notice;
}
