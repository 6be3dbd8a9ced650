/*
 * Holds mutable static share and shop settings. The coupon lists start null, and only shopUrl,
 * shareTitle and shareContent start non-empty.
 */
package com.cyrabex.sdk.config;

import java.util.List;

public final class ShareConfig {

	public static String shopUrl = "http://shop.example/merchant/";
	public static List<String> couponNames;
	public static List<String> couponCodes;

	public static String shareTitle = "示例好商户";
	public static String shareContent = "亲们，快来看看我的店，求围观求赞求好评求分享啦";
	public static String shareUrl = "";
	
	public static String shopName = "";
	public static String shopLogo = "";
	public static String shopDesc = "";

}
