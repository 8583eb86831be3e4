package com.jalreto.mcclient.gui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

/**
 * The WebView of layout blustar_web.
 */
public class BlustarWebView extends WebView {

	public BlustarWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns null when there is no state to restore, as the platform's WebView does.
	 */
	@Override
	public WebBackForwardList restoreState(Bundle inState) {
		return inState != null ? super.restoreState(inState) : null;
	}
}
