/*
 * Reads the settings object of a reply and turns its pay_seq and open_feature arrays into lists of
 * strings, stored in result as payment_list and opration_list. Unlike the other parsers it takes a
 * ResponseHandler, which is itself a Handler.
 */
package com.cyrabex.sdk.parser;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.request.ResponseHandler;
import com.cyrabex.sdk.request.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  获取订单的支付方式和附加功能.
 *
 */
public final class PaySettingsParser extends ResponseListener {

	public PaySettingsParser(ResponseHandler handler) {
		super(handler);
	}

	@Override
	@SneakyThrows
	protected final void parseData(String jsonStr) {
		result = new HashMap<String, Object>();
		JSONObject dataObj = JSONObjectInstrumentation.init(jsonStr);

		// settings is required: without it getJSONObject throws, and parseResponse reports the
		// reply as a failure.
		if(dataObj.getJSONObject("settings").has("pay_seq") == true){
			JSONArray payments = dataObj.getJSONObject("settings").getJSONArray("pay_seq");

			List<String> paySeq = new ArrayList<String>();
			for (int i = 0; i < payments.length(); i++) {
				// Each element is stored by toString, so ["a", 2] becomes the list a, 2.
				paySeq.add(payments.get(i).toString());
			}

			result.put("payment_list", paySeq);
		}

		if(dataObj.getJSONObject("settings").has("open_feature") == true){
			List<String> openRation = new ArrayList<String>();

			JSONArray openRationSettings = dataObj.getJSONObject("settings").getJSONArray("open_feature");

			for (int i = 0; i < openRationSettings.length(); i++) {
				openRation.add(openRationSettings.get(i).toString());
			}

			result.put("opration_list", openRation);
		}
	}

}
