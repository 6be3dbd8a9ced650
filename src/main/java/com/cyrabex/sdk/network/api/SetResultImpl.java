/*
 * Reads a payment-result response into resultData. errmsg sets trade_state to false and copies the
 * message, and order_info sets trade_state to true.
 */
package com.cyrabex.sdk.network.api;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.network.engine.NormalStringResponseListener;
import com.cyrabex.sdk.utils.Logger;

import java.util.HashMap;

import org.json.JSONObject;

public class SetResultImpl
        extends NormalStringResponseListener {
    public SetResultImpl(Handler handler) {
        super(handler);
    }

    @Override
    protected void onDataParsed(String response)
            throws Exception {
        Logger.logDebug(response.toString());
        JSONObject json = JSONObjectInstrumentation.init(response);
        this.resultData = new HashMap();

        if (json.has("errmsg")) {
            this.resultData.put("trade_state", false);
            this.resultData.put("errmsg", json.get("errmsg"));
        }

        // order_info is checked after errmsg, so when both are present trade_state ends up true
        // while errmsg stays in the map; when neither is present, trade_state is absent.
        if (json.has("order_info")) {
            this.resultData.put("trade_state", true);
        }
    }
}
