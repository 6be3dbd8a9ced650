/*
 * Turns a customer-info response into one CustomerInfo object stored under customer_info in
 * resultData, which UserAccountActivity$2$1 reads on success. point and balance are read as ints,
 * and each element of the coupons array becomes a Coupon with only its present fields set. The
 * customer_info entry is added once parsing succeeds even when the JSON holds none of these keys,
 * so callers get an empty CustomerInfo rather than a missing key.
 */
package com.cyrabex.sdk.network.api;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.entity.Coupon;
import com.cyrabex.sdk.entity.CustomerInfo;
import com.cyrabex.sdk.network.engine.NormalStringResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CustomerInfoImpl
        extends NormalStringResponseListener {
    public CustomerInfoImpl(Handler handler) {
        super(handler);
    }

    @Override
    protected void onDataParsed(String response)
            throws Exception {
        this.resultData = new HashMap();
        CustomerInfo customerInfo = new CustomerInfo();
        JSONObject json = JSONObjectInstrumentation.init(response);
        if (json.has("point")) {
            customerInfo.setPoint(json.getInt("point"));
        }

        if (json.has("coupons")) {
            // An empty coupons array still sets an empty list, while a missing coupons key means
            // setCoupons is not called at all.
            List<Coupon> coupons = new ArrayList<Coupon>();
            // The coupons array is fetched again by name for the loop bound and for each element.
            // getJSONArray throws if coupons is not an array, and getJSONObject throws if an
            // element is not an object.
            for (int i = 0; i < json.getJSONArray("coupons").length(); i++) {
                Coupon coupon = new Coupon();
                JSONObject item = json.getJSONArray("coupons").getJSONObject(i);
                if (item.has("amt")) {
                    coupon.setAmt(item.getInt("amt"));
                }

                if (item.has("title")) {
                    coupon.setTitle(item.getString("title"));
                }

                if (item.has("mchnt_name")) {
                    coupon.setMchntName(item.getString("mchnt_name"));
                }

                if (item.has("use_rule")) {
                    coupon.setUseRule(item.getString("use_rule"));
                }

                if (item.has("coupon_code")) {
                    coupon.setCouponCode(item.getString("coupon_code"));
                }

                if (item.has("type")) {
                    coupon.setType(item.getInt("type"));
                }

                if (item.has("id")) {
                    coupon.setId(item.getString("id"));
                }

                if (item.has("status")) {
                    coupon.setStatus(item.getInt("status"));
                }

                if (item.has("start_time")) {
                    coupon.setStartTime(item.getString("start_time"));
                }

                if (item.has("content")) {
                    coupon.setContent(item.getString("content"));
                }

                if (item.has("create_time")) {
                    coupon.setCreateTime(item.getString("create_time"));
                }

                if (item.has("expire_time")) {
                    coupon.setExpireTime(item.getString("expire_time"));
                }

                coupons.add(coupon);
            }
            customerInfo.setCoupons(coupons);
        }

        if (json.has("balance")) {
            customerInfo.setBalance(json.getInt("balance"));
        }
        this.resultData.put("customer_info", customerInfo);
    }
}
