/*
 * Static helpers for formatting amounts, building uppercase MD5 hex digests and copying an
 * object's non-null fields into a map by field name.
 */
package com.cyrabex.sdk.utils;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Map;

public final class CommonUtils {
	/**
	 * Treats amount as hundredths, e.g. 1234 gives 12.34 and 5 gives 0.05. The decimal separator
	 * follows the default locale.
	 */
	public static String formatAmount(int amount) {
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(amount / 100.0D);
	}

	public static String md5(String s) {
		char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		byte[] btInput = null;
		try {
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(s.getBytes());
			btInput = mdInst.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		if (btInput != null) {
			StringBuilder hexstr = new StringBuilder(btInput.length * 2);
			for (byte bite : btInput) {
				// Byte -85 (0xAB) masks with 0xF0 to 160, which shifts to 10 for 'A'. Masking with
				// 0xF gives 11 for 'B'.
				hexstr.append(hexDigits[((bite & 0xF0) >> 4)]).append(hexDigits[(bite & 0xF)]);
			}
			return hexstr.toString().toUpperCase();
		}
		return null;
	}

	/**
	 * Only fields declared on the runtime class are read, not inherited ones. Static fields count
	 * too, and each field name becomes the map key.
	 */
	public static void putFieldsToMap(Object bean, Map<String, Object> map) {
		Class cls = bean.getClass();

		Field[] fields = cls.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			String name = field.getName();
			try {
				if (field.get(bean) != null) {
					Logger.logDebug("name = " + name + "|| value = " + field.get(bean).toString());
					map.put(name, field.get(bean));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
