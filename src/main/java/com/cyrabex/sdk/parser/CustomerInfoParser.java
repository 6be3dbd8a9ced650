/*
 * Turns the data object of a customer reply into one CustomerInfo holding point, balance and a
 * list of Coupon objects, and stores it in result under customer_info. ResponseListener calls
 * parseData after respcd equals 0000 and later sends result to the Handler as Message.obj. A JSON
 * error thrown here escapes through @SneakyThrows and is caught by parseResponse, which turns the
 * whole reply into a failure.
 */
package com.cyrabex.sdk.parser;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.entity.Coupon;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.request.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * 
 * @see ResponseListener
 * 
 */
public final class CustomerInfoParser extends ResponseListener {

	public CustomerInfoParser(Handler handler) {
		super(handler);
	}

	@Override
	@SneakyThrows
	protected final void parseData(String jsonStr) {
		// customer_info is put even when none of point, coupons or balance is present, so
		// onSuccess always gets a CustomerInfo, possibly with nothing set.
		this.result = new HashMap<String, Object>();
		CustomerInfo customerInfo = new CustomerInfo();

		JSONObject dataObj = JSONObjectInstrumentation.init(jsonStr);

		if (dataObj.has("point")) {
			customerInfo.setPoint(dataObj.getInt("point"));
		}

		if (dataObj.has("coupons")) {
			List<Coupon> coupons = new ArrayList<Coupon>();
			// Coupons keep the array order, and each element must be a JSON object, otherwise
			// getJSONObject throws and the whole reply fails. An empty array gives an empty list,
			// not a missing one.
			for (int i = 0; i < dataObj.getJSONArray("coupons").length(); i++) {
				Coupon coupon = new Coupon();
				JSONObject couponInfo = dataObj.getJSONArray("coupons").getJSONObject(i);

				if (couponInfo.has("amt")) {
					coupon.setAmt(couponInfo.getInt("amt"));
				}
				if (couponInfo.has("title")) {
					coupon.setTitle(couponInfo.getString("title"));
				}
				if (couponInfo.has("mchnt_name")) {
					coupon.setMchntName(couponInfo.getString("mchnt_name"));
				}
				if (couponInfo.has("use_rule")) {
					coupon.setUseRule(couponInfo.getString("use_rule"));
				}
				if (couponInfo.has("coupon_code")) {
					coupon.setCouponCode(couponInfo.getString("coupon_code"));
				}
				if (couponInfo.has("type")) {
					coupon.setType(couponInfo.getInt("type"));
				}
				if (couponInfo.has("id")) {
					coupon.setId(couponInfo.getString("id"));
				}
				if (couponInfo.has("status")) {
					coupon.setStatus(couponInfo.getInt("status"));
				}
				if (couponInfo.has("start_time")) {
					coupon.setStartTime(couponInfo.getString("start_time"));
				}
				if (couponInfo.has("content")) {
					coupon.setContent(couponInfo.getString("content"));
				}
				if (couponInfo.has("create_time")) {
					coupon.setCreateTime(couponInfo.getString("create_time"));
				}
				if (couponInfo.has("expire_time")) {
					coupon.setExpireTime(couponInfo.getString("expire_time"));
				}
				
				coupons.add(coupon);
			}
			customerInfo.setCoupons(coupons);
		}
		
		if (dataObj.has("balance")) {
			customerInfo.setBalance(dataObj.getInt("balance"));
		}
		
		result.put("customer_info", customerInfo);
	}
}
