/*
 * Receives either the response data or the error strings of a request.
 */
package com.cyrabex.sdk.common;

import java.util.Map;

public interface QTCallBack {
	void onSuccess(Map<String, Object> data);
	void onFailure(Map<String, String> errorData);
}
