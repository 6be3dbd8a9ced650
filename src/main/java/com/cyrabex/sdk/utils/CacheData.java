/*
 * Keeps one process-wide key-value map that is created on the first put and dropped by clear.
 */
package com.cyrabex.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据缓存
 */
public class CacheData {

    private static CacheData instance = new CacheData();

    private Map<String, Object> cache = null;

    public static CacheData getInstance() {
        return instance;
    }

    private CacheData() {

    }

    public void put(String key, Object value) {
        if (null == cache) {
            cache = new HashMap<String, Object>();
        }
        cache.put(key, value);
    }

    public Object take(String key, boolean retain) {
        if (null == cache) {
            return null;
        } else {
            Object o = cache.get(key);
            if (!retain) {
                // Reading without retain clears the whole map, not just this key, so a later take
                // of any key returns null.
                clear();
            }
            return o;
        }
    }

    /**
     * 清除缓存
     */
    public void clear() {
        cache = null;
    }
}
