/*
 * Turns Volley success and error callbacks into one Message for a Handler such as NormalHandler.
 * The body is parsed into a Bundle with respCode, resperr and json_return; json_return 1 becomes
 * what 1, and anything else becomes what 5. startTimeout runs a thread that cancels the request
 * and reports an error once the timeout passes without a result. The finished flag lets only the
 * first of response, error or timeout be posted. Subclasses can override parseResponse or
 * onDataParsed and fill resultData, which is sent as msg.obj.
 */
package com.cyrabex.sdk.network.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.sdk.base.ConstValue;
import com.cyrabex.sdk.utils.Logger;

import java.util.Map;

import org.json.JSONObject;

public class NormalStringResponseListener implements Response.ErrorListener, Response.Listener<String> {

    protected Bundle resultBundle;
    /**
     * Sent as msg.obj; this class never assigns it, so it stays null unless a subclass sets it.
     */
    protected Map<String, Object> resultData;

    protected Handler handler;
    /**
     * Volatile because the timeout thread reads it while sendResult sets it on another thread.
     */
    volatile boolean finished = false;
    String requestTag;

    private String url;

    public NormalStringResponseListener(Handler handler) {
        this.handler = handler;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (handler != null) {
            if (volleyError != null) {
                Logger.logDebug("*********************************");
                Logger.logDebug("***请求的url==>" + url);
                Logger.logDebug("*********************************");
                Logger.logDebug("***网络请求返回：error==>" + volleyError.getMessage());
                Logger.logDebug("*********************************");
            }
            // json_return 5 is not 1, so sendResult posts what 5 and NormalHandler calls
            // onFailure(null).
            Bundle b = new Bundle();
            b.putInt("json_return", 5);
            sendResult(b);
        }
    }

    @Override
    public void onResponse(String jsonStr) {
        handleResponse(jsonStr);
    }

    public void handleResponse(String jsonStr) {
        if (handler != null) {
            Logger.logDebug("*********************************");
            Logger.logDebug("***请求的url==>" + url);
            Logger.logDebug("*********************************");
            Logger.logDebug("***网络请求返回的jsonStr==>" + jsonStr);
            Logger.logDebug("*********************************");
            Bundle b = parseResponse(jsonStr);
            sendResult(b);
        }
    }

    /**
     * 重写这个方法实现解析逻辑
     */
    protected Bundle parseResponse(String jsonStr) {
        return parseJsonBundle(jsonStr);
    }

    private Bundle parseJsonBundle(String jsonStr) {
        resultBundle = new Bundle();
        // A null or empty body and any parse error both give json_return -1, which sendResult maps
        // to what 5.
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                JSONObject jsonReturnObj = JSONObjectInstrumentation.init(jsonStr);
                // getString throws when respcd or resperr is missing, which lands in the catch.
                String respCode = jsonReturnObj.getString("respcd");
                String errMsg = jsonReturnObj.getString("resperr");
                resultBundle.putString("respCode", respCode);
                resultBundle.putString("resperr", errMsg);
                if (respCode != null && respCode.equals("0000")) {
                    if (jsonReturnObj.has("data")) {
                        // The data value is passed on only when respcd is "0000"; an exception
                        // from a subclass's onDataParsed skips the put below and yields -1.
                        onDataParsed(jsonReturnObj.getString("data"));
                    }
                } else {
                    resultBundle.putInt("json_return", 1);
                }
                // Both branches end with json_return 1, so any body with both keys yields what 1
                // and NormalHandler then decides by respCode.
                resultBundle.putInt("json_return", 1);
            } catch (Exception e) {
                Logger.logException(e);
                resultBundle.putInt("json_return", -1);
            }
        } else {
            //返回的数据为空
            resultBundle.putInt("json_return", -1);
            Logger.logInfo("jsonStr is null or jsonStr.length is 0");
        }
        Logger.logInfo("返回的bundler" + resultBundle.toString());
        return resultBundle;
    }

    /**
     * 用于子类解析data
     */
    protected void onDataParsed(String jsonStr) throws Exception {

    }

    /**
     * 发送结果
     */
    private synchronized void sendResult(Bundle b) {
        if (!finished) {
            finished = true;
            Message msg = handler.obtainMessage();

            if (b.getInt("json_return") == 1) {
                msg.what = 1;
            } else {
                msg.what = 5;
            }

            msg.obj = resultData;

            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * 开启超时处理
     */
    public void startTimeout(String tag, final int TIME_OUT) {
        this.requestTag = tag;
        // requestTag keeps the original value, so with a null or empty tag the timer neither
        // cancels nor reports an error; the replacement only names the thread.
        if (tag == null || tag.equals("")) {
            tag = System.currentTimeMillis() + "";
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TIME_OUT == -1) {
                        //默认超时
                        Thread.sleep(ConstValue.countdownSeconds * 1000);
                    } else {
                        // A custom TIME_OUT is slept in milliseconds as given, while -1 means the
                        // default count in seconds.
                        Thread.sleep(TIME_OUT);
                    }
                    if (!finished) {
                        if (requestTag != null && !requestTag.equals("")) {
                            VolleyController.getInstance().cancel(requestTag);
                            onErrorResponse(new VolleyError("请求超时！"));
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, tag).start();
    }

}
