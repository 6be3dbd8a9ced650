/*
 * Keeps objects in a process-wide map so components can pass them to each other by a short string
 * key instead of inside an Intent. putIntoIntent stores an object under a fresh numeric key and
 * writes that key as an extra. getFromIntent reads the key back and removes the entry, so each
 * stored object can be fetched once. add, remove and put lock on the singleton.
 */
package com.cyrabex.near.utils;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

public class GlobalParamsUtil {

    private static volatile GlobalParamsUtil instance = null;

    public ArrayMap<String, Object> params = new ArrayMap<>();

    private GlobalParamsUtil() {}

    public static GlobalParamsUtil getInstance() {

        if (instance == null) {
            synchronized (GlobalParamsUtil.class) {
                if (instance == null) {
                    instance = new GlobalParamsUtil();
                }
            }
        }

        return instance;
    }

    /**
     * 添加一个全局变量，返回key
     * @param obj 添加的对象
     * @return 新分配的key
     */
    public String add(Object obj) {

        // Picks the smallest unused non-negative integer key, so with 0 and 2 taken it returns 1.
        // Keys stored through put are skipped too.
        synchronized (this) {
            int i = 0;
            String realKey = null;
            for (; ; i++) {
                String key = Integer.toString(i);

                if (params.containsKey(key)) {
                    continue;
                } else {
                    realKey = key;
                    break;
                }
            }

            params.put(realKey, obj);
            return realKey;
        }

    }

    /**
     * 获取一个全局变量，并且移除
     * @param key
     * @return 对应的对象，不存在时为null
     */
    public Object remove(String key) {

        synchronized (this) {
            Object obj = null;
            if (params.containsKey(key)) {
                obj = params.remove(key);
            }
            return obj;
        }
    }

    public String put(String key, Object obj) {

        synchronized (this) {
            params.put(key, obj);
            return key;
        }
    }

    /**
     * 创建一个全局变量，存放在intent中
     * @param key 放在intent中的key
     * @param obj 需要存放的对象；
     * @param intent 要放入的intent
     */
    public void putIntoIntent(String key, Object obj, Intent intent) {
        String id = GlobalParamsUtil.getInstance().add(obj);
        intent.putExtra(key, id);
    }

    public Object getFromIntent(String key, Intent intent) {
        String id = intent.getStringExtra(key);
        // A missing or empty extra returns null and leaves the map untouched.
        if (!TextUtils.isEmpty(id)) {
            return GlobalParamsUtil.getInstance().remove(id);
        }
        return null;
    }

}
