/*
 * Holds a mutable static countdownSeconds, 60 unless some code reassigns it.
 */
package com.cyrabex.sdk.config;

public final class CountdownConfig {

	public static int countdownSeconds= 60;
}
