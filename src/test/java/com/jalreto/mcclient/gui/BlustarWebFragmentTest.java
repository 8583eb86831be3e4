/*
 * Robolectric tests of MCClient's web tab. Each test stores a URL in the settings, starts the
 * activity and selects the tab. It then checks the URL the WebView last loaded after recreation,
 * after a pause and resume, or with no URL set, and checks the toast shown for a failed page.
 */
package com.jalreto.mcclient.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.jalreto.mcclient.AppSettings;

import it.ixdevex.comunicazioneintegrata.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlustarWebFragmentTest {

    private static final String URL = "http://127.0.0.1:8080/blustar";

    private static final String NEW_URL = "http://127.0.0.1:8080/other";

    private ActivityController<MCClient> controller;

    @Before
    public void resetFavorites() throws Exception {
        // Runs FavoritesFragmentTest's static reset before every test, since MCClient also hosts
        // the Favorites tab.
        new FavoritesFragmentTest().resetStatics();
    }

    private static void setUrl(String url) {
        // commit writes synchronously, so the value is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppSettings.BLUSTAR_WEB_URL, url).commit();
    }

    /** Starts MCClient, selects its web tab and puts the loaded page in the history, as a device's WebView does. */
    private void showWebTab() {
        controller = Robolectric.buildActivity(MCClient.class).setup().visible();
        // Index 1 is the BluStar Web tab, the second tab MCClient adds.
        controller.get().getSupportActionBar().setSelectedNavigationItem(1);
        shadowOf(webView()).pushEntryToHistory(lastLoadedUrl());
    }

    private WebView webView() {
        // Idling runs the fragment transaction queued by the tab selection, so the view exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (WebView) controller.get().findViewById(R.id.blustar_webview);
    }

    private String lastLoadedUrl() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    @Test
    public void loadsConfiguredUrlAndRestoresItAfterRecreation() {
        setUrl(URL);
        showWebTab();
        assertEquals(URL, lastLoadedUrl());
        // A link was followed.
        shadowOf(webView()).pushEntryToHistory(URL + "/followed");

        // recreate replaces the activity and controller.get then returns the new one, so later
        // lookups see the recreated WebView.
        controller.recreate();
        // The followed page, last in the history, comes back, not the configured URL.
        assertEquals(URL + "/followed", lastLoadedUrl());
    }

    @Test
    public void loadsUrlChangedWhilePausedOnResume() {
        setUrl(URL);
        showWebTab();
        controller.pause();
        setUrl(NEW_URL);
        controller.resume();
        assertEquals(NEW_URL, lastLoadedUrl());
    }

    @Test
    public void loadsUrlChangedBeforeRecreation() {
        setUrl(URL);
        showWebTab();
        setUrl(NEW_URL);
        controller.recreate();
        // A settings change made before recreation wins over the restored history.
        assertEquals(NEW_URL, lastLoadedUrl());
    }

    @Test
    public void opensWithoutUrlAndReportsFailedPage() {
        showWebTab();
        // No URL was stored, so the empty default from AppSettings is what gets loaded.
        assertEquals("", lastLoadedUrl());

        WebView webView = webView();
        // The error goes straight to the installed client, and the toast text is its description.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
