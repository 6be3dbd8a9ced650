/*
 * Static helpers for hashing to hex, checking connectivity, copying an object's non-null fields
 * into a map and formatting cent amounts.
 */
package com.cyrabex.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Map;

public class Utils {
    public static String md5(String content) {
        byte[] hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it.
            md.update(content.getBytes());
            hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, hash stays null and toHex returns null.
        return toHex(hash);
    }

    public static String toHex(byte[] buffer) {
        String HEX = "0123456789ABCDEF";
        if (buffer == null)
            return null;
        StringBuilder sb = new StringBuilder(buffer.length * 2);
        for (byte b : buffer) {
            // Each byte gives two hex digits, high nibble first; e.g. byte 0x3F gives "3F".
            sb.append(HEX.charAt((b & 0xF0) >> 4)).append(HEX.charAt(b & 0x0F));
        }

        return sb.toString().toUpperCase();
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * 取实体非空属性值对集合
     */
    public static void collectFields(Object inObj, Map<String, Object> map) {
        Class cls = inObj.getClass();
        Field[] fields = cls.getDeclaredFields();
        // Only fields declared on the object's own class are read, not inherited ones.
        // setAccessible lets private fields be read, and a read failure skips that field.
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            try {
                if (field.get(inObj) != null) {
                    Logger.logDebug("name = " + fieldName + "|| value = " + field.get(inObj).toString());
                    map.put(fieldName, field.get(inObj));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将金额分转换为元
     * 
     * @param money
     * @return 带小数点的金额字符串
     */
    public static String formatAmount(int money) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Divides by 100 in double and formats to two decimals; e.g. 1234 gives "12.34" and 5
        // gives "0.05".
        double money_yuan = money / 100.00;
        return df.format(money_yuan);
    }

}
