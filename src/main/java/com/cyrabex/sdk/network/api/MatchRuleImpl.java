/*
 * Copies balance_id, amt and award from the top level into resultData as strings, adding only the
 * keys present; amt is read with getString, so a numeric amount arrives as text.
 */
package com.cyrabex.sdk.network.api;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.network.engine.NormalStringResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

public class MatchRuleImpl
        extends NormalStringResponseListener {

    public MatchRuleImpl(Handler handler) {
        super(handler);
    }

    @Override
    protected void onDataParsed(String response)
            throws Exception {
        // Parsing happens before resultData is replaced, so a malformed body throws and leaves the
        // previous map in place.
        JSONObject json = JSONObjectInstrumentation.init(response);

        this.resultData = new HashMap();
        if (json.has("balance_id")) {
            this.resultData.put("balance_id", json.getString("balance_id"));
        }

        if (json.has("amt")) {
            this.resultData.put("amt", json.getString("amt"));
        }

        if (json.has("award")) {
            this.resultData.put("award", json.getString("award"));
        }
    }

}
