package com.jalreto.mcclient;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalreto.mcclient.events.EventDispatcher;

/**
 * Started by Android before any activity: holds the app's context for AppSettings and
 * ContactLookup, and hands changed settings on to EventDispatcher.
 */
public class MCClientApplication extends Application implements SharedPreferences.OnSharedPreferenceChangeListener {

	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		EventDispatcher.settingsChanged(key);
	}
}
