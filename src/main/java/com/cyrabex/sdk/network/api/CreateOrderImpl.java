/*
 * Parses an order-creation response into resultData as a flat map of strings. order_id and
 * pay_type come from the top level, and the payment parameters come from the nested channel
 * object. Each key is copied only when it is present, so callers must allow for absent keys, and
 * getString turns numeric values into text. A body that is not valid JSON, or a channel value that
 * is not an object, throws out of onDataParsed.
 */
package com.cyrabex.sdk.network.api;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.network.engine.NormalStringResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

public class CreateOrderImpl
        extends NormalStringResponseListener {
    public CreateOrderImpl(Handler handler) {
        super(handler);
    }

    @Override
    protected void onDataParsed(String response)
            throws Exception {
        // A new map replaces any earlier result on each parse, so keys from a previous response
        // never linger.
        this.resultData = new HashMap();
        JSONObject json = JSONObjectInstrumentation.init(response);

        if (json.has("order_id")) {
            this.resultData.put("order_id", json.getString("order_id"));
        }

        if (json.has("pay_type")) {
            this.resultData.put("pay_type", json.getString("pay_type"));
        }

        // The channel fields sit one level down in the JSON but are stored flat beside order_id.
        if (json.has("channel")) {
            JSONObject channel = json.getJSONObject("channel");
            if (channel.has("pay_params")) {
                this.resultData.put("pay_params", channel.getString("pay_params"));
            }

            if (channel.has("partnerid")) {
                this.resultData.put("partnerid", channel.getString("partnerid"));
            }

            if (channel.has("package")) {
                this.resultData.put("package", channel.getString("package"));
            }

            if (channel.has("prepayid")) {
                this.resultData.put("prepayid", channel.getString("prepayid"));
            }

            if (channel.has("timestamp")) {
                this.resultData.put("timestamp", channel.getString("timestamp"));
            }

            if (channel.has("noncestr")) {
                this.resultData.put("noncestr", channel.getString("noncestr"));
            }

            if (channel.has("appid")) {
                this.resultData.put("appid", channel.getString("appid"));
            }

            if (channel.has("sign")) {
                this.resultData.put("sign", channel.getString("sign"));
            }
        }
    }
}
