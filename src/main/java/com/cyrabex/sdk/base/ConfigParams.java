/*
 * Holds global SDK settings as public static fields that any code can read or overwrite;
 * operationList and paymentList stay null until assigned.
 */
package com.cyrabex.sdk.base;

import java.util.List;

public class ConfigParams {
    public static String apiKey = "";
    public static String apiSecret = "";
    public static String appName = "示例店铺";
    public static String baseUrl = "http://shop.example/merchant/";
    public static String merchantId = "";
    public static List<String> operationList;
    public static List<String> paymentList;
    public static String shareText = "亲们，快来看看我的店，求围观求赞求好评求分享啦";
    public static String shareTitle = "";
}
