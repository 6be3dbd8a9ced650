package com.cyrabex.sdk.pay.alipay;

import android.text.TextUtils;

/**
 * Reads the status from Alipay's result text, such as
 * "resultStatus={9000};result={...};memo={...}". resultStatus stays null when it is absent.
 */
public class PayResult {
	public String resultStatus;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String param : rawResult.split(";")) {
			if (param.startsWith("resultStatus={") && param.endsWith("}")) {
				resultStatus = param.substring("resultStatus={".length(), param.length() - 1);
			}
		}
	}
}
