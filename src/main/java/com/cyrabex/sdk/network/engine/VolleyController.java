/*
 * Holds one lazily created Volley request queue behind a synchronized singleton. init must be
 * called with a Context before add or cancel do anything, since both skip silently while the queue
 * is null.
 */
package com.cyrabex.sdk.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrabex.sdk.utils.Logger;

public class VolleyController {

    private static VolleyController instance;

    private RequestQueue requestQueue;

    public static synchronized VolleyController getInstance() {
        if (null != instance) {
            return instance;
        } else {
            instance = new VolleyController();
            return instance;
        }
    }

    private VolleyController() {

    }

    public void init(Context context) {
        // Repeated init calls keep the first queue.
        if (null == requestQueue) {
            requestQueue = Volley.newRequestQueue(context);
        }

    }


    /**
     * 加入到请求队列
     */
    public <T> void add(Request<T> req) {
        // NormalStringRequest is tagged with its cache key so its listener's timeout thread can
        // cancel it by the same value.
        if (req instanceof NormalStringRequest) {
            add(req, ((NormalStringRequest) req).getCacheKey());
        } else {
            add(req, "");
        }
    }

    /**
     * 加入到请求队列
     */
    public <T> void add(Request<T> req, String tag) {
        // An empty tag falls back to one shared tag, so cancelling that tag cancels every such
        // request at once.
        req.setTag(TextUtils.isEmpty(tag) ? "VolleyPatterns" : (Object) tag);
        if (null != requestQueue) {
            Logger.logDebug("Volley : 将请求加入到队列中,tag = " + req.getTag().toString());
            requestQueue.add(req);
        }
    }

    /**
     * 从请求队列中取消请求
     */
    public void cancel(Object tag) {
        if (null != requestQueue) {
            Logger.logDebug("Volley : 从请求队列中取消请求 ,tag = " + tag.toString());
            requestQueue.cancelAll(tag);
        }

    }


}
