/*
 * Reads each setting by key from the default SharedPreferences and looks it up anew on every call,
 * so a changed value shows at once; the key constants are shared with the tests that write them.
 */
package com.jalreto.mcclient;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, read from its default SharedPreferences.
 */
public final class AppSettings {

	public static final String BLUSTAR_WEB_URL = "blustar_web_url";

	public static final String CORPORATE_ENABLED = "corporate_enabled";

	public static final String CORPORATE_URL = "corporate_url";

	private AppSettings() {
	}

	private static SharedPreferences preferences() {
		// Depends on MCClientApplication.onCreate having stored the context before any getter
		// runs.
		return PreferenceManager.getDefaultSharedPreferences(MCClientApplication.getContext());
	}

	public static String getBlustarWebUrl() {
		return preferences().getString(BLUSTAR_WEB_URL, "");
	}

	public static boolean isCorporateEnabled() {
		return preferences().getBoolean(CORPORATE_ENABLED, false);
	}

	public static String getCorporateUrl() {
		return preferences().getString(CORPORATE_URL, "");
	}
}
