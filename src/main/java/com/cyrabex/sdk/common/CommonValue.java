package com.cyrabex.sdk.common;

import com.cyrabex.sdk.utils.CommonUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * The SDK's settings (set by QTPayCommon.setAppInfo) and the payment fields of the last order
 * created, which AlipayQT and WeChatQT read.
 */
public final class CommonValue {
	public static String appCode;
	public static String appKey;
	public static String caller = "app";
	public static String paySource = "app";
	public static String wxAppId;
	public static String prepayId;
	public static String packageValue;
	public static String timeStamp;
	public static String paySign;
	public static String partnerId;
	public static String nonceStr;
	public static String payParams;

	/**
	 * MD5 of the params sorted by name as "k1=v1&k2=v2", followed by the app key.
	 */
	public static String createSign(Map<String, ?> params) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return CommonUtils.md5(text.append(appKey).toString());
	}
}
