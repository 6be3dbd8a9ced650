/*
 * Receives the outcome of one ApiRequest and posts at most one Message to a Handler. A reply goes
 * through parseResponse, which checks respcd and resperr and calls the subclass hook parseData to
 * fill result. A network error, or the timeout from the TimeoutTask that send starts, goes through
 * onErrorResponse. Both paths end in sendResult, whose finished flag lets only the first outcome
 * through; ResponseHandler then decodes the message.
 */
package com.cyrabex.sdk.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.utils.Logger;

import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 网络请求的回调，解析返回值并发送到handler中
 *
 */
public class ResponseListener implements Response.ErrorListener, Response.Listener {
	
	protected Handler handler;
	protected Bundle bundle;
	protected Map<String, Object> result;
	/**
	 * Package-private so TimeoutTask can cancel the queued request by the same tag.
	 */
	String tag;
	/** 请求的url。 */
	private String requestUrl;
	/**
	 * Volatile because TimeoutTask reads it from its own thread without taking the lock.
	 */
	volatile boolean finished = false;

	/**
	 * @param handler 调用ApiRequest类的handler实例
	 */
	public ResponseListener(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 解析返回值的模板方法。<br>
	 * 协议的组装为:<br>
	 * <code>{<br>
	 * 		&nbsp;
	 *  	respcd:xxxxx,<br>
	 *  	&nbsp;
	 *   	resperr:xxxxxx,<br>
	 *      &nbsp;
	 *      data: xxxxxxx,<br>
	 *  }</code>
	 *
	 * @param jsonStr
	 * @return 返回一个Bundle对象，表示解析的responseCode和responseErr。<br>
	 * data 标识在当resCode为0000的时候，需要继续在传入parseData方法中进行解析
	 * 
	 */
	private Bundle parseResponse(String jsonStr) {
		bundle = new Bundle();
		
		// An empty or null body is marked -1, which sendResult turns into what 5.
		if(jsonStr == null || jsonStr.length() <= 0) {
			bundle.putInt("json_return", -1);
			Logger.logInfo("jsonStr is null or jsonStr.length is 0");
			Logger.logInfo("返回的bundler" + bundle.toString());
			return bundle;
		}
		
		try {
			JSONObject jsonObject = JSONObjectInstrumentation.init(jsonStr);
			// getString throws when respcd or resperr is missing, and any exception here,
			// including one from parseData, marks the reply -1.
			String respCode = jsonObject.getString("respcd");
			String respErr = jsonObject.getString("resperr");

			bundle.putString("respCode", respCode);
			bundle.putString("resperr", respErr);
			
			if(respCode != null && respCode.equals("0000")) {				
				if(jsonObject.has("data")) {
					this.parseData(jsonObject.getString("data")); //子类的执行方法
				}
			} else {
				bundle.putInt("json_return", 1);
			}
			// Once parsing succeeds, json_return is 1 whatever the respcd, so a server error code
			// still reaches ResponseHandler as what 1 and is told apart there by respCode.
			bundle.putInt("json_return", 1);
		} catch (Exception e) {
			Logger.logException(e);	
			bundle.putInt("json_return", -1);
		}
		Logger.logInfo("返回的bundler" + bundle.toString());
		return bundle;
	}

	/**
	 * 用来解析返回值中data的数据，由子类实现
	 * 
	 * @param jsonStr
	 */
	protected void parseData(String jsonStr) {
	}

	/**
	 * 发送解析数据到handler中，只发送一次
	 * 
	 * @param bundle
	 */
	private synchronized void sendResult(final Bundle bundle) {
		// The check and the set happen under the lock, so when a reply, an error and a timeout
		// race, only the first sends a message.
		if(!this.finished) {
			this.finished = true;
		} else {
			return;
		}
		
		Message msg = handler.obtainMessage();
		if (bundle.getInt("json_return") == 1) {// 请求服务器并返回了数据
			msg.what = 1;
		} else {
			msg.what = 5;// 请求或解析失败
		}
		msg.obj = result;
		msg.setData(bundle);
		//将数据发送到handler中
		handler.sendMessage(msg);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(handler != null) {
			if(error != null) {
				Logger.logDebug("*********************************");
				Logger.logDebug("***请求的url==>" + this.requestUrl);
				Logger.logDebug("*********************************");
				Logger.logDebug("***网络请求返回：error==>" + error.getMessage());
				Logger.logDebug("*********************************");
			}
			Bundle bundle = new Bundle();
			// Any value other than 1 makes sendResult post what 5, and ResponseHandler then calls
			// onFailure(null).
			bundle.putInt("json_return", 5);
			sendResult(bundle);
		}
	}

	@Override
	public void onResponse(Object response) {
		String jsonStr = (String) response;
		if(handler != null) {
			Logger.logDebug("*********************************");
			Logger.logDebug("***请求的url==>" + this.requestUrl);
			Logger.logDebug("*********************************");
			Logger.logDebug("***网络请求返回的jsonStr==>" + jsonStr);
			Logger.logDebug("*********************************");
			Bundle bundle = this.parseResponse(jsonStr);
			this.sendResult(bundle);
		}
	}
	
	public final void send(String tag, int timeoutMillis) {
		this.tag = tag;
		
		// The fallback only names the thread; this.tag keeps the null or empty value, so
		// TimeoutTask will neither cancel nor report a timeout for it.
		if(tag == null || tag.equals("")) {
			tag = System.currentTimeMillis() + "";
		}
		// One thread per request, which sleeps for the whole timeout even if the response arrives
		// early; a daemon, so it does not keep the process alive.
		Thread timeoutThread = new Thread(new TimeoutTask(this, timeoutMillis), tag);
		timeoutThread.setDaemon(true);
		timeoutThread.start();
	}
	
	/**
	 * 设置请求的url
	 * @param url
	 */
	public final void setUrl(String url) {
		this.requestUrl = url;
	}

}
