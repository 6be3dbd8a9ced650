/*
 * Sleeps for one request's timeout on its own thread and, if no outcome has arrived by then,
 * cancels the request by tag and reports a timeout error to its ResponseListener.
 */
package com.cyrabex.sdk.request;

import com.android.volley.VolleyError;
import com.cyrabex.sdk.config.CountdownConfig;

/**
 * 超时处理类
 *
 */
final class TimeoutTask implements Runnable {

	final ResponseListener outer;
	final int timeout;

	TimeoutTask(ResponseListener outer, int timeout) {
		this.outer = outer;
		this.timeout = timeout;
	}

	@Override
	public final void run() {
		try {
			if (this.timeout == -1) {
				// -1 means no explicit timeout, so countdownSeconds is converted from seconds to
				// milliseconds.
				Thread.sleep(CountdownConfig.countdownSeconds * 1000);
			} else {
				Thread.sleep(this.timeout);
			}
			/* 如果执行到这里，表示并没有在所设定的时间内返回结果 */
			if (this.outer.finished == false && this.outer.tag != null
					&& !this.outer.tag.equals("")) {
				RequestManager.getInstance().cancel(this.outer.tag);
				this.outer.onErrorResponse(new VolleyError("请求超时！"));
			}
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

}
