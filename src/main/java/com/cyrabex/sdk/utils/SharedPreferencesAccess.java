/*
 * Wraps one private SharedPreferences file for string storage. getInstance must run once before
 * the static saveString or getString, because only the constructor assigns the static preferences
 * field, and a call before that throws NullPointerException.
 */
package com.cyrabex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存取config文件
 * */
public class SharedPreferencesAccess {

	// 文件名
	public static String prefsName = "cyrabex_configs";
	// 私有化一个sp对象
	private static SharedPreferences preferences;
	// 单例实现
	private static SharedPreferencesAccess instance;

	private SharedPreferencesAccess(Context context) {
		synchronized (this) {
			preferences = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);
		}

	}

	/**
	 * Only the first call's context is used; later contexts are ignored.
	 */
	public static SharedPreferencesAccess getInstance(Context context) {
		// 单例实现：同步锁定
		synchronized (SharedPreferencesAccess.class) {
			if (instance == null) {
				instance = new SharedPreferencesAccess(context);
			}
		}
		return instance;
	}

	// 存储string类型的key-value
	public static void saveString(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, and its success flag is discarded.
		editor.commit();
	}

	// 获取string类型的key－value
	public static String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

}
