/*
 * Holds a global, writable countdownSeconds value, 60 by default.
 */
package com.cyrabex.sdk.base;

public class ConstValue {

	public static int countdownSeconds = 60;

}
