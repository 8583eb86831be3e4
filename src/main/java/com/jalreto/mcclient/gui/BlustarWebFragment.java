/*
 * Shows a web page whose address comes from AppSettings, keeps it across view recreation and
 * reloads it when the configured address changes. onCreateView sets up the web view, then either
 * loads the configured address or restores the saved web view state. onSaveInstanceState stores
 * both the web view state and the address last loaded, and the next onCreateView and onResume
 * compare that address with the current setting.
 */
package com.jalreto.mcclient.gui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.actionbarsherlock.app.SherlockFragment;
import com.jalreto.common.AppUtils;
import com.jalreto.common.LogLevel;
import com.jalreto.mcclient.AppSettings;

import it.ixdevex.comunicazioneintegrata.R;

public class BlustarWebFragment extends SherlockFragment {

	private static final String TAG = "BlustarWebFragment";
	
	private static final String BLUSTAR_WEB_URL_KEY = "com.jalreto.mcclient.gui.BlustarWebFragment.USED_BLUSTAR_WEB_URL_KEY";
		
	private BlustarWebView  webView = null;
	
	/**
	 * Address last passed to loadUrl or read back from saved state; while it is null or empty, the
	 * change checks treat the page as unchanged.
	 */
	private String blustarUrl = null;
	
	/**
	 * Does nothing until onCreateView has found the web view; otherwise it reads the setting
	 * afresh and records it before loading, so later comparisons see the loaded value.
	 */
	private void loadConfiguredUrl() {
		if (webView != null) {
			blustarUrl = AppSettings.getBlustarWebUrl();
			webView.loadUrl(blustarUrl);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.blustar_web, container,
				false);
		
		webView = (BlustarWebView) view.findViewById(R.id.blustar_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Enable plugins
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setNeedInitialFocus(true);
		webView.setWebViewClient(new BlustarWebViewClient(this));

		// Only the address comes from the bundle here; the web view's own page state is handled by
		// restoreState below.
		if (savedInstanceState != null && savedInstanceState.containsKey(BLUSTAR_WEB_URL_KEY)) {
			blustarUrl = savedInstanceState.getString(BLUSTAR_WEB_URL_KEY);
		}

		// A saved address that differs from the setting means the page is stale, so it is reloaded
		// instead of restored.
		if (AppUtils.isNotEmpty(blustarUrl) && !blustarUrl.equals(AppSettings.getBlustarWebUrl())) {
			AppUtils.log(TAG, "onCreateView(): configured BluStar Web URL has changed, loading new URL...",
					LogLevel.DEBUG);
			loadConfiguredUrl();

		} else if (webView.restoreState(savedInstanceState) == null) {
			// restoreState returned null, so no page state came back and the configured address is
			// loaded from scratch.
			AppUtils.log(TAG, "onCreateView(): restoration of WebView state not possible, loading URL anew...",
					LogLevel.DEBUG);
			loadConfiguredUrl();
		} else {
			AppUtils.log(TAG, "onCreateView(): successfully restored state of WebView", LogLevel.DEBUG);
		}

		return view;
	}

	@Override
	public void onResume() {
		// Picks up a setting changed while the fragment was paused; a reload happens only once
		// blustarUrl already holds an address.
		if (AppUtils.isNotEmpty(blustarUrl) && !blustarUrl.equals(AppSettings.getBlustarWebUrl())) {
			AppUtils.log(TAG, "onResume()(): BluStar Web URL has changed, reloading page with new URL...",
					LogLevel.DEBUG);
			loadConfiguredUrl();
		}
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		AppUtils.log(TAG, "onSaveInstanceState(): saving state of WebView...",
				LogLevel.DEBUG);
		webView.saveState(outState);
		// Saved beside the web view state so the next onCreateView can tell whether the setting
		// changed in the meantime.
		outState.putString(BLUSTAR_WEB_URL_KEY, blustarUrl);
		super.onSaveInstanceState(outState);
	}
}
