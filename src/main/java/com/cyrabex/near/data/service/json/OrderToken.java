/*
 * Payment parameters for an order: merchant, consignee and address, int amounts and count, goods
 * details, and order and user tokens. It also inherits respcd and respmsg, so it can be a response
 * by itself.
 */
package com.cyrabex.near.data.service.json;

import java.io.Serializable;

public class OrderToken extends ResponseContainer implements Serializable {
    public String mchnt_id;
    public String mchnt_name;
    public String consignee;
    public String mobile;
    public String address;

    public String memo;
    public int total_amt;
    public int pay_amt;
    public int count;

    public String goods_name;
    public String goods_info;
    public int good_amount;
    public String order_id;
    public String order_token;
    public String user_token;


}
