/*
 * Flattens the data object of an order-creation reply into result: order_id and pay_type from the
 * top level and, when a channel object exists, its WeChat payment fields under the same key names.
 * ResponseListener calls parseData after a 0000 respcd and delivers the map to the Handler.
 */
package com.cyrabex.sdk.parser;

import android.os.Handler;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.request.ResponseListener;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * 解析创建订单的返回，获得订单ID. 用于微信的paramsMap.
 * @see ResponseListener
 *
 */
public final class PayOrderParser extends ResponseListener {
	
	public PayOrderParser(Handler handler) {
		super(handler);
	}
	
	@Override
	@SneakyThrows
	protected final void parseData(String jsonStr) {
		result = new HashMap<String, Object>();
		
		JSONObject dataObj = JSONObjectInstrumentation.init(jsonStr);
		
		if (dataObj.has("order_id")) {
			result.put("order_id", dataObj.getString("order_id"));
		}
		if (dataObj.has("pay_type")) {
			result.put("pay_type", dataObj.getString("pay_type"));
		}
		
		//微信
		if (dataObj.has("channel")) {
			// When present, channel must be a JSON object; anything else throws, and parseResponse
			// turns the reply into a failure.
			JSONObject channelObj = dataObj.getJSONObject("channel");
			
			if (channelObj.has("pay_params")) {
				// Each channel value is read as a string and copied one to one, so a field the
				// reply lacks is left out of result rather than stored as null.
				result.put("pay_params", channelObj.getString("pay_params"));
			}
			if (channelObj.has("partnerid")) {
				result.put("partnerid", channelObj.getString("partnerid"));
			}
			if (channelObj.has("package")) {
				result.put("package", channelObj.getString("package"));
			}
			if (channelObj.has("prepayid")) {
				result.put("prepayid", channelObj.getString("prepayid"));
			}
			if (channelObj.has("timestamp")) {
				result.put("timestamp", channelObj.getString("timestamp"));
			}
			if (channelObj.has("noncestr")) {
				result.put("noncestr", channelObj.getString("noncestr"));
			}
			if (channelObj.has("appid")) {
				result.put("appid", channelObj.getString("appid"));
			}
			if (channelObj.has("sign")) {
				result.put("sign", channelObj.getString("sign"));
			}
			
		}
	}
	
}
