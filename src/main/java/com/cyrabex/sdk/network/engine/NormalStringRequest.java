/*
 * Builds a Volley string request whose parameter map goes into the query string for GET and is
 * sent as form parameters for other methods. Construction resolves the final URL and sets the
 * retry policy with caching off. If the listener is a NormalStringResponseListener, construction
 * also passes it the URL and timeout so its own timer starts. The cache key joins the URL and
 * creation time, and VolleyController tags the request with it, which lets that timer cancel
 * exactly this request.
 */
package com.cyrabex.sdk.network.engine;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyrabex.sdk.base.ConstValue;
import com.cyrabex.sdk.utils.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NormalStringRequest extends StringRequest {

    private Response.Listener<String> listener;
    private Response.ErrorListener errorListener;

    //默认请求超时
    private static final int DEFAULT_TIMEOUT = ConstValue.countdownSeconds;

    private String url;

    /**
     * Creation time in milliseconds; it makes the cache key, and so the queue tag, differ between
     * two requests to the same URL.
     */
    private long timestamp = System.currentTimeMillis();

    private Map<String, Object> params;

    private int timeout = -1;

    /**
     * @param timeout       请求超时时间
     */
    public NormalStringRequest(int method, Map<String, Object> params, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int timeout) {
        super(method, url, listener, errorListener);
        // Only a value other than DEFAULT_TIMEOUT is stored, so the five-argument constructor
        // leaves timeout at -1, the unset marker read by prepare and by the listener's timer.
        if (timeout != DEFAULT_TIMEOUT) {
            this.timeout = timeout;
        }
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
        // Runs last because it reads timeout and, through getCacheKey, the url it sets and
        // timestamp.
        prepare(method, params, url, listener);
    }

    public NormalStringRequest(int method, Map<String, Object> params, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(method, params, url, listener, errorListener, DEFAULT_TIMEOUT);
    }

    private void prepare(int method, Map<String, Object> params, String url, Response.Listener<String> listener) {
        // 0: GET
        if (method == 0) {
            try {
                this.url = buildUrl(url, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.url = url;
        }
        if (listener != null && listener instanceof NormalStringResponseListener) {
            ((NormalStringResponseListener) listener).setUrl(this.url);
            ((NormalStringResponseListener) listener).startTimeout(this.getCacheKey(), timeout);
        }
        // DefaultRetryPolicy: the request's timeout in milliseconds (DEFAULT_TIMEOUT seconds when
        // unset) per try, one retry, backoff multiplier 1.0 so the wait does not grow.
        setRetryPolicy(new DefaultRetryPolicy(
                timeout == -1 ? DEFAULT_TIMEOUT * 1000 : timeout,
                1, 1.0f));
        setShouldCache(false);
    }

    public String getCacheKey() {
        return url + "_" + timestamp;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> request_params = new HashMap<String, String>();
        // params must be non-null here, and each value is sent as its toString, so a null value
        // throws.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request_params.put(entry.getKey(), entry.getValue().toString());
            Logger.logDebug("post请求参数 ==>" + entry.getKey() + " = " + entry.getValue().toString());
        }
        return request_params;
    }

    @Override
    public String getUrl() {
        return url;
    }

    protected String buildUrl(String url, Map<String, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        if (params != null && !params.isEmpty()) {
            sb.append('?');
            for (Map.Entry<String, Object> entity : params.entrySet()) {
                // Keys are appended as they are and values are URL-encoded as UTF-8; e.g. {a=1 2}
                // gives url?a=1+2 once the trailing '&' is removed below.
                sb.append(entity.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entity.getValue()), "UTF-8"));
                sb.append('&');
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    protected void deliverResponse(String response) {
        super.deliverResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Only status 200 is parsed as a string body; any other status becomes an error that
        // carries the response when an error listener exists.
        if (response.statusCode == 200) {
            if (listener != null) {
                return super.parseNetworkResponse(response);
            } else {
                return super.parseNetworkResponse((NetworkResponse) null);
            }
        } else {
            if (errorListener != null) {
                return Response.error(new VolleyError(response));
            } else {
                return Response.error(new VolleyError());
            }
        }
    }
}
