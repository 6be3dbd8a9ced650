package com.cyrabex.near.data.utils;

public class Constants {
    /**
     * Debug builds log whole requests and send an extra cookie pair.
     */
    public static boolean debugEnabled = false;
    /**
     * Set by AppConfigDataEngine.getPayApiDomain when the stored pay domain is a comma list.
     */
    public static boolean isMultiPayDomain = false;
}
