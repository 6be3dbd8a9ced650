/*
 * Wraps a Volley string request whose reply goes to a ResponseListener that parses it and posts to
 * a Handler. For GET the parameters are URL-encoded into the URL; for other methods Volley reads
 * them from getParams. Building the request already starts the listener's timeout thread, keyed by
 * getCacheKey, which RequestManager also uses as the queue tag so a timeout can cancel it. Each
 * request gets a fixed retry policy and bypasses the Volley cache.
 */
package com.cyrabex.sdk.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyrabex.sdk.config.CountdownConfig;
import com.cyrabex.sdk.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 每一个ApiRequest都可以配置timeout，其tag就是getCacheKey()的返回值。
 * 返回结果由传入的ResponseListener来处理。
 */
public final class ApiRequest extends StringRequest {

	private static final int DEFAULT_TIMEOUT = CountdownConfig.countdownSeconds;
	private Map<String, Object> params;
	private Response.Listener<String> listener;
	private Response.ErrorListener errorListener;
	private String fullUrl;
	/** 请求的时间戳 */
	private long timestamp = System.currentTimeMillis();
	/** 请求设置的超时时间设置。 */
	private int timeoutMillis = -1;

	public ApiRequest(int method, Map<String, Object> params, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		// Passes DEFAULT_TIMEOUT, which the private constructor treats as no override, so
		// timeoutMillis stays -1 and TimeoutTask falls back to countdownSeconds.
		this(method, params, url, listener, errorListener, DEFAULT_TIMEOUT);
	}
	
	private ApiRequest(int method, Map<String, Object> params, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int timeoutMillis) {
		super(method, url, listener, errorListener);
		if(timeoutMillis != DEFAULT_TIMEOUT) {
			this.timeoutMillis = timeoutMillis;
		}
		this.params = params;
		this.listener = listener;
		this.errorListener = errorListener;
		
		// 0 为 GET 请求，参数拼接到URL中
		if(method == 0) {
			try {
				this.fullUrl = appendParams(url, params);
			} catch (Exception e) {
				e.printStackTrace();
			}			
		} else {
			this.fullUrl = url;
		}
		
		// fullUrl must already be set here because getCacheKey builds the tag from it; the timeout
		// clock starts now, before the request is queued.
		if(listener != null && listener instanceof ResponseListener) {
			((ResponseListener) listener).setUrl(fullUrl);
			((ResponseListener) listener).send(getCacheKey(), this.timeoutMillis);
		}
		
		// countdownSeconds is in seconds, so it is turned into milliseconds for the first attempt,
		// and Volley allows one retry.
		this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT * 1000, 1, 1.0f));
		// shouldCache = false
		this.setShouldCache(false);
	}
	
	/**
	 * 将参数拼接到URL中 
	 */
	private static String appendParams(String url, Map<String, Object> params) throws UnsupportedEncodingException {
		StringBuilder encodedParams = new StringBuilder();
		encodedParams.append(url);
		// Keys are appended as they are and only values are encoded. For example, url u with a map
		// iterating id=5 then n=a b gives u?id=5&n=a+b once the trailing & is removed; a null or
		// empty map leaves the URL unchanged.
		if(params != null && !params.isEmpty()) {
			encodedParams.append('?');
			for(Map.Entry<String, Object> entry : params.entrySet()) {
				encodedParams.append(entry.getKey()).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append('&');
			}
			encodedParams.deleteCharAt(encodedParams.length() - 1);
		}
		return encodedParams.toString();
	}
	
	@Override
	protected final Response<String> parseNetworkResponse(NetworkResponse response) {
		// A non-200 status becomes a VolleyError carrying the response, which Volley hands to the
		// error listener.
		if (response.statusCode == 200) {
			return this.listener != null ? super.parseNetworkResponse(response) : super.parseNetworkResponse((NetworkResponse) null);
		}
		return this.errorListener != null ? Response.error(new VolleyError(response)) : Response.error(new VolleyError());
	}

	@Override
	protected final void deliverResponse(String response) {
		super.deliverResponse(response);
	}
	
	/**
	 * GET方式下，为拼接参数后的URL。
	 * 其他方式，为请求时的URL
	 */
	@Override
	public final String getUrl() {
		return this.fullUrl;
	}
	
	@Override
	public final Map<String, String> getHeaders() throws AuthFailureError {
		return super.getHeaders();
	}

	@Override
	protected final Map<String, String> getParams() {
		Map<String, String> p = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			p.put(entry.getKey(), entry.getValue().toString());
			Logger.logDebug("post请求参数" + " ==>" + entry.getKey() + " = " +entry.getValue().toString());
		}
		return p;
	}
	
	/**
	 * 生成缓存的Key
	 */
	public final String getCacheKey() {
		// The timestamp keeps the key distinct for requests with equal URLs, e.g. u?id=5_123.
		return this.fullUrl + "_" + this.timestamp;
	}
	
}
