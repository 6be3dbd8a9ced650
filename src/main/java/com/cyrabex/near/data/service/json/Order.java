/*
 * One order as a flat set of public fields: prices as floats, status and type codes as ints, and
 * times and codes as strings. It also holds a status_trace of OrderOperate steps, an OrderToken in
 * gopay_info and two share payloads. Nothing here derives or checks values; price, origin_price
 * and discount_price are stored independently and are not recomputed from one another.
 */
package com.cyrabex.near.data.service.json;

import java.util.List;

public class Order extends NearJson {
    public String order_id;
    public String topic_id;
    public int order_type;
    public float origin_price;
    public int amount;
    public float price;
    public String coupon_code;
    public String coupon_amt;
    public String pay_time;
    public String good_name;
    public String good_img;
    public String delivery_taken_time;//美团发券时间
    public int status;
    public int ship_type;
    public String redeem_code;
    public String redeem_status;//兑换码状态 0，未使用。1，已经使用
    public String redeem_time;//兑换时间
    public String expire_time;//订单过期时间，点击订单后优惠券会进入此状态
    public String consignee;
    public String telephone;
    public String remark;
    public float discount_price;
    public String shop_name;
    public String shop_img;
    public int show_refund_button;
    public String shop_address;
    public String address;
    public String cus_service;
    public String create_time;

    public String server_time;
    /**
     * Each entry pairs an int status code with a time string, in the order the list holds them.
     */
    public List<OrderOperate> status_trace;
    public OrderToken gopay_info;

    public ShareDeliveryEntity delivery_share_params;//订单详情页分享
    public ShareCouponEntity coupon_share_params;//红包详情页分享

    public int show_obtain_coupon;//0不展示，1展示
    public int activity_id;//用于区别是未来圈srv还是近了srv

    public String contact_shop;//客服

}
