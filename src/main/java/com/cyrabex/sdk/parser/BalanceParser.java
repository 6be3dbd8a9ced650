/*
 * Reads the data object of a balance reply and copies balance_id, amt and award as strings into
 * the shared result map. ResponseListener calls parseData only after respcd equals 0000, and later
 * sends result to the Handler.
 */
package com.cyrabex.sdk.parser;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.request.ResponseListener;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 *   
 * @see ResponseListener
 *
 */
public final class BalanceParser extends ResponseListener {

	public BalanceParser(Handler handler) {
		super(handler);
	}

	@Override
	@SneakyThrows
	protected final void parseData(String jsonStr) {
		JSONObject balanceInfo = JSONObjectInstrumentation.init(jsonStr);
		// An absent key is simply left out, so callers must check containsKey; an empty object
		// yields an empty map rather than null.
		result = new HashMap<String, Object>();
		
		if(balanceInfo.has("balance_id")) {
			result.put("balance_id", balanceInfo.getString("balance_id"));
		}
		if (balanceInfo.has("amt")) {
			result.put("amt", balanceInfo.getString("amt"));
		}
		if (balanceInfo.has("award")) {
			result.put("award", balanceInfo.getString("award"));
		}
	}

}
