/*
 * Parses a paged coupon listing. count, page_total, page_size and page go into resultData as
 * Integers, and the coupons array becomes a List of Coupon under coupons. Each key is added only
 * when the response has it, so a caller must allow for missing entries. Coupon fields are the same
 * set CustomerInfoImpl reads, but here the list goes into the map directly instead of being
 * wrapped in a CustomerInfo.
 */
package com.cyrabex.sdk.network.api;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.entity.Coupon;
import com.cyrabex.sdk.network.engine.NormalStringResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryBindImpl
        extends NormalStringResponseListener {
    public QueryBindImpl(Handler handler) {
        super(handler);
    }

    @Override
    protected void onDataParsed(String response)
            throws Exception {
        this.resultData = new HashMap();
        JSONObject json = JSONObjectInstrumentation.init(response);
        // getInt accepts numeric strings as well as numbers, and it throws when the value cannot
        // be read as an int.
        if (json.has("count")) {
            this.resultData.put("count", json.getInt("count"));
        }

        if (json.has("page_total")) {
            this.resultData.put("page_total", json.getInt("page_total"));
        }

        if (json.has("page_size")) {
            this.resultData.put("page_size", json.getInt("page_size"));
        }

        if (json.has("page")) {
            this.resultData.put("page", json.getInt("page"));
        }

        if (json.has("coupons")) {
            // The array is fetched once and reused for the loop bound and for each element. An
            // element that is not an object makes getJSONObject throw, which abandons the whole
            // parse.
            JSONArray couponArray = json.getJSONArray("coupons");
            List<Coupon> coupons = new ArrayList<Coupon>();
            for (int i = 0; i < couponArray.length(); i++) {
                JSONObject item = couponArray.getJSONObject(i);
                // A Coupon is added for every element even if none of its fields are present, so
                // the list size always equals the array length.
                Coupon coupon = new Coupon();
                if (item.has("status")) {
                    coupon.setStatus(item.getInt("status"));
                }

                if (item.has("use_rule")) {
                    coupon.setUseRule(item.getString("use_rule"));
                }

                if (item.has("title")) {
                    coupon.setTitle(item.getString("title"));
                }

                if (item.has("start_time")) {
                    coupon.setStartTime(item.getString("start_time"));
                }

                if (item.has("mchnt_name")) {
                    coupon.setMchntName(item.getString("mchnt_name"));
                }

                if (item.has("amt")) {
                    coupon.setAmt(item.getInt("amt"));
                }

                if (item.has("content")) {
                    coupon.setContent(item.getString("content"));
                }

                if (item.has("coupon_code")) {
                    coupon.setCouponCode(item.getString("coupon_code"));
                }

                if (item.has("create_time")) {
                    coupon.setCreateTime(item.getString("create_time"));
                }

                if (item.has("expire_time")) {
                    coupon.setExpireTime(item.getString("expire_time"));
                }

                if (item.has("type")) {
                    coupon.setType(item.getInt("type"));
                }

                if (item.has("id")) {
                    coupon.setId(item.getString("id"));
                }

                coupons.add(coupon);
            }
            this.resultData.put("coupons", coupons);
        }
    }
}
