/*
 * Turns the Message that ResponseListener.sendResult posts into calls to onSuccess, dispatchError,
 * onNoData or onFailure. Subclasses implement onSuccess and onFailure; the other two default to
 * onFailure and may be overridden.
 */
package com.cyrabex.sdk.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyrabex.sdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 解析返回值的传递关系
 * 
 */
public abstract class ResponseHandler extends Handler {

	/**
	 * 成功时的回调方法
	 * 
	 * @param result
	 *            结果集合
	 */
	public abstract void onSuccess(Map<String, Object> result);

	/**
	 * 失败时的回调方法
	 * 
	 * @param errMap
	 *            错误信息集合
	 */
	public abstract void onFailure(Map<String, String> errMap);

	/**
	 * 返回时，解析的结果为空，将会调用这个方法。
	 */
	public void onNoData() {
		onFailure(null);
	}

	/**
	 * 服务器返回错误码时调用
	 * 
	 * @param errMap 包含respCode和resperr
	 */
	public void dispatchError(Map<String, String> errMap) {
		this.onFailure(errMap);
	}

	/**
	 * 进行数据返回的回调。<br>
	 * 通过判断<code>Message.what</code>来分发结果：<br>
	 * <li><code>Message.what = 1 and Bundle.respCode = 0000</code>表示数据返回正确，返回的数据信息在<code>Message.obj</code><br>
	 * <li><code>Message.what = 1 and Bundle.respCode != 0000</code>表示服务器返回了错误码，错误信息保存在<code>Bundle</code>中<br>
	 * <li><code>Message.what = 1 and Bundle.respCode == null</code>表示没有数据
	 * <li><code>None of the above</code>请求或解析失败
	 */
	@Override
	public void handleMessage(Message msg) {
		// what 1 means the reply was valid JSON with respcd and resperr, and the bundle's respCode
		// then picks success or server error. Any other what, such as 5 for a network error,
		// timeout or parse failure, ends in onFailure(null).
		Bundle bundle = msg.getData();

		switch (msg.what) {
		case 1:
			if (bundle != null && bundle.containsKey("json_return")) {
				String respCode = bundle.getString("respCode");
				String respErr = bundle.getString("resperr");

				if (respCode != null && respCode.equals("0000")) {
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (HashMap<String, Object>) msg.obj;
					Logger.logDebug("handle中的map" + map);
					onSuccess(map);
				} else if (respCode != null) {
					Map<String, String> errMap = new HashMap<String, String>();
					errMap.put("respCode", respCode);
					errMap.put("resperr", respErr);
					this.dispatchError(errMap);
				} else {
					onNoData();
				}

			}

			break;
		default:
			onFailure(null);
			break;
		}
	}
}
