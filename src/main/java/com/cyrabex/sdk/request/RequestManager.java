package com.cyrabex.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrabex.sdk.utils.Logger;

/**
 * 网络请求管理类，单例模式
 */
public final class RequestManager {

	private RequestQueue queue;
	private static RequestManager instance;

	private RequestManager() {
	}

	/**
	 * 获取对象实例<br>
	 */
	public static synchronized RequestManager getInstance() {
		// The instance is created lazily under the class lock, so concurrent first calls get the
		// same one.
		if (instance != null) {
			return instance;
		}
		instance = new RequestManager();
		return instance;
	}

	/**
	 * 初始化请求队列<br>
	 * 
	 * @param context
	 */
	public final void init(final Context context) {
		// Only the first context is used; later calls keep the existing queue. Until init runs,
		// add and cancel do nothing.
		if (queue == null) {
			// Volley's dispatcher threads take their daemon flag from the thread that starts them,
			// so they are started from a daemon thread and do not keep the process alive.
			Thread starter = new Thread(new Runnable() {
				@Override
				public void run() {
					queue = Volley.newRequestQueue(context);
				}
			});
			starter.setDaemon(true);
			starter.start();
			try {
				starter.join();
			} catch (InterruptedException e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * 向请求队列中添加请求<br>
	 * 
	 * @param request
	 * @param tag
	 */
	private <T> void addWithTag(Request<T> request, String tag) {
		// Requests without a tag all share "VolleyPatterns", so cancelling that tag cancels every
		// one of them.
		request.setTag(TextUtils.isEmpty(tag) ? "VolleyPatterns" : (Object) tag);
		if(this.queue != null) {
			Logger.logDebug(
					"Volley" + " : " + "将请求加入到队列中,tag = " + request.getTag().toString());
			this.queue.add(request);
		}
	}
	
	/**
	 * 向请求队列中添加请求
	 * @param request
	 */
	public final <T> void add(Request<T> request) {
		if (request instanceof ApiRequest) {
			// The cache key is the same tag that TimeoutTask cancels by.
			this.addWithTag(request, ((ApiRequest) request).getCacheKey());
		} else {
			this.addWithTag(request, "");
		}
	}

	/**
	 * 根据tag取消请求<br>
	 * 
	 * @param tag
	 */
	public final void cancel(Object tag) {
		if(this.queue != null) {
			Logger.logDebug("Volley" + " : " + "从请求队列中取消请求 ,tag = "
					+ tag.toString());
			this.queue.cancelAll(tag);
		}
	}

}
