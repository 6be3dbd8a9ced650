package com.cyrabex.sdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the host app hands the cashier under the intent extra "qt": the amount to pay in cents, the
 * goods and the lines shown with them. account_type 2 pays an order (the balance may be used); any
 * other type tops up the balance. A non-empty coupon_code was already chosen by the host, so the
 * cashier offers no coupon of its own.
 */
public class QTHolder implements Serializable {
	private static final long serialVersionUID = 1L;
	public int account_type;
	public int pay_amt;
	public List<Good> goods;
	public String mobile;
	public List<ExtraInfo> extra_infos;
	public String scene_info;
	public String coupon_code;

	public QTHolder(int account_type, int pay_amt, List<Good> goods, String mobile, List<ExtraInfo> extra_infos,
			String scene_info, String coupon_code) {
		this.account_type = account_type;
		this.pay_amt = pay_amt;
		this.goods = goods;
		this.mobile = mobile;
		this.extra_infos = extra_infos;
		this.scene_info = scene_info;
		this.coupon_code = coupon_code;
	}

	public QTHolder(int account_type, int pay_amt, List<Good> goods, List<ExtraInfo> extra_infos, String mobile) {
		this(account_type, pay_amt, goods, mobile, extra_infos, "", "");
	}

	public String getCoupon_code() {
		return this.coupon_code;
	}
}
