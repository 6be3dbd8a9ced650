/*
 * Maps a trade query reply to a boolean trade_state in result, plus errmsg when the server sent
 * one.
 */
package com.cyrabex.sdk.parser;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.request.ResponseListener;
import com.cyrabex.sdk.utils.Logger;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * 
 * @see ResponseListener
 *
 */
public final class TradeStateParser extends ResponseListener {

	public TradeStateParser(Handler handler) {
		super(handler);
	}
	
	@Override
	@SneakyThrows
	protected final void parseData(String jsonStr) {
		Logger.logDebug(jsonStr.toString());

		JSONObject dataObj = JSONObjectInstrumentation.init(jsonStr);
		
		result = new HashMap<String, Object>();
		
		if (dataObj.has("errmsg")) {
			result.put("trade_state", false);
			result.put("errmsg", dataObj.get("errmsg"));
		}

		// Checked after errmsg, so a reply with both keys ends with trade_state true while errmsg
		// stays; with neither, trade_state is absent.
		if (dataObj.has("order_info")) {
			result.put("trade_state", true);
		}
	}
}
