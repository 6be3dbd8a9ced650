package com.cyrabex.sdk.entity;

import java.io.Serializable;

/**
 * The order the cashier creates. QTPayCommon.createOrder sends every non-null field under its own
 * name, so the class keeps no static fields; amounts are in cents. It goes back to the caller as
 * the "pay_order" extra.
 */
public class Order implements Serializable {
	public String order_token;
	public String pay_type;
	public String total_amt;
	public String pay_amt;
	public String balance_amt;
	public String coupon_code;
	public String scene_info;
}
