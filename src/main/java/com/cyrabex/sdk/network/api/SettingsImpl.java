/*
 * Reads the settings object of a response and turns its pay_seq and open_feature arrays into lists
 * of strings, stored under payment_list and opration_list in resultData. Each list is added only
 * when its key exists, and each element is converted with toString, so numbers become text. A
 * response without a settings object makes getJSONObject throw instead of yielding an empty map.
 */
package com.cyrabex.sdk.network.api;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.network.engine.NormalHandler;
import com.cyrabex.sdk.network.engine.NormalStringResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsImpl
        extends NormalStringResponseListener {
    /**
     * Unlike the other parsers, this one takes a NormalHandler rather than a plain Handler.
     */
    public SettingsImpl(NormalHandler handler) {
        super(handler);
    }

    @Override
    protected void onDataParsed(String response)
            throws Exception {
        this.resultData = new HashMap();
        JSONObject json = JSONObjectInstrumentation.init(response);

        if (json.getJSONObject("settings").has("pay_seq")) {
            JSONArray paySeq = json.getJSONObject("settings").getJSONArray("pay_seq");
            List<String> paymentList = new ArrayList<String>();
            for (int i = 0; i < paySeq.length(); i++) {
                paymentList.add(paySeq.get(i).toString());
            }
            this.resultData.put("payment_list", paymentList);
        }

        if (json.getJSONObject("settings").has("open_feature")) {
            List<String> operationList = new ArrayList<String>();
            JSONArray openFeature = json.getJSONObject("settings").getJSONArray("open_feature");
            for (int j = 0; j < openFeature.length(); j++) {
                operationList.add(openFeature.get(j).toString());
            }
            this.resultData.put("opration_list", operationList);
        }
    }
}
