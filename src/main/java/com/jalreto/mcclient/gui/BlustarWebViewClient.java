package com.jalreto.mcclient.gui;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jalreto.common.AppUtils;
import com.jalreto.common.LogLevel;

/**
 * Keeps followed links inside the view, as any WebViewClient does, and tells the user of a page
 * that failed to load.
 */
public class BlustarWebViewClient extends WebViewClient {

	private static final String TAG = "BlustarWebViewClient";

	private final Fragment fragment;

	public BlustarWebViewClient(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		AppUtils.log(TAG, "onReceivedError(): " + failingUrl + " - " + description, LogLevel.ERROR);
		if (fragment.isAdded()) {
			Toast.makeText(fragment.getActivity(), description, Toast.LENGTH_LONG).show();
		}
	}
}
