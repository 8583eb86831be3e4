/*
 * Shortcuts that call AppUtils.log with the level fixed, so error goes to the error log and debug
 * to the debug log.
 */
package com.jalreto.mcclient.service;

import com.jalreto.common.AppUtils;
import com.jalreto.common.LogLevel;

public final class Logger {

	private Logger() {
	}

	public static void debug(String tag, String message) {
		AppUtils.log(tag, message, LogLevel.DEBUG);
	}

	public static void error(String tag, String message) {
		AppUtils.log(tag, message, LogLevel.ERROR);
	}
}
