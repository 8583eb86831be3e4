/*
 * Static helpers: a null-safe emptiness test, Android logging, and brand checks. Each brand check
 * compares a fixed literal with MCClient.brandName ignoring case, so it follows whatever value
 * that static field holds at the moment of the call.
 */
package com.jalreto.common;

import android.util.Log;

import com.jalreto.mcclient.gui.MCClient;

public final class AppUtils {

	private AppUtils() {
	}

	/**
	 * Null and "" both count as empty, while text of only spaces does not.
	 */
	public static boolean isNotEmpty(String text) {
		return text != null && text.length() > 0;
	}

	/**
	 * Writes the message to the Android log at the given level.
	 */
	public static void log(String tag, String message, LogLevel level) {
		// Only ERROR goes to the error log; DEBUG and any other level are logged as debug.
		if (level == LogLevel.ERROR) {
			Log.e(tag, message);
		} else {
			Log.d(tag, message);
		}
	}

	public static void logException(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}

	private static boolean isBrand(String brand) {
		return brand.equalsIgnoreCase(MCClient.brandName);
	}

	public static boolean isMobileClientBrand() {
		return isBrand("mobileClient");
	}

	public static boolean isFmcBrand() {
		return isBrand("fmc");
	}

	public static boolean isVpbxBrand() {
		return isBrand("vpbx");
	}

	public static boolean isAvcOneBrand() {
		return isBrand("avcOne");
	}

	public static boolean isMaxiMobileBrand() {
		return isBrand("maxiMobile");
	}

	public static boolean isMcPhoneBrand() {
		return isBrand("mcPhone");
	}

	public static boolean isDigitalPhoneBrand() {
		return isBrand("digitalPhone");
	}
}
