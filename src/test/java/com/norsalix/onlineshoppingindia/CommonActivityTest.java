/*
 * Drives CommonActivity through Robolectric with the title, page link and store link extras that a
 * grid tap supplies. It checks what the web view loads, how the progress bar follows page events
 * and when the link is handed to an outside viewer. It also covers the offline dialog with its
 * single deferred load, and the store menu item. Every test starts from the controller field,
 * which JUnit creates anew for each test method.
 */
package com.norsalix.onlineshoppingindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** CommonActivity started with the extras that a tap on the Shopping grid's Myntra gives it. */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
    static final String LINK = "https://www.myntra.com";
    static final String STORE = "https://play.google.com/store/search?q=Myntra&c=apps";

    /**
     * Built but not yet created, so a test can change the network state before calling setup, as
     * the offline test does.
     */
    ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                    .putExtra("page_title", "Myntra").putExtra("page_link", LINK).putExtra("play_store_link", STORE));

    /**
     * The shadow records loadUrl calls and the WebViewClient set on the view, so tests can invoke
     * the client's callbacks directly.
     */
    ShadowWebView shadowWebView(CommonActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webViewShow));
    }

    @Test
    public void showsThePageAndClosesOnBackOrUp() {
        CommonActivity activity = controller.setup().get();
        assertEquals(LINK, shadowWebView(activity).getLastLoadedUrl());
        assertEquals("Myntra", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webViewShow);
        WebViewClient client = shadowWebView(activity).getWebViewClient();
        // The client's callbacks are called by hand as the page would fire them; the bar must show
        // on start and hide on finish, and a finished http page opens nothing outside.
        client.onPageStarted(webView, LINK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbProcessing).getVisibility());
        client.onPageFinished(webView, LINK);
        assertEquals(View.GONE, activity.findViewById(R.id.pbProcessing).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With history, back only calls goBack once and keeps the activity; with none, back
        // finishes it and sets the slide-in-left enter animation.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(android.R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        // The first activity is already finishing, so a fresh one is built from its intent to
        // check that the up arrow finishes too.
        activity = Robolectric.buildActivity(CommonActivity.class, activity.getIntent()).setup().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /** A request for the page itself or, when mainFrame is false, for one of its parts. */
    static WebResourceRequest request(boolean mainFrame) {
        // Every method called on the proxy returns mainFrame, so only boolean methods such as
        // isForMainFrame may be used on it.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    @Test
    public void loadErrorOrNonHttpFinishHandsTheLinkOut() {
        CommonActivity activity = controller.setup().get();
        WebViewClient client = shadowWebView(activity).getWebViewClient();
        WebView webView = activity.findViewById(R.id.webViewShow);
        // An error for a sub-resource is ignored; only one for the main frame opens the page link
        // in an ACTION_VIEW intent.
        client.onReceivedError(webView, request(false), null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        client.onReceivedError(webView, request(true), null);
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(LINK, outside.getDataString());

        // A page that finishes on a non-http address also opens the original page_link, not the
        // address that finished.
        client.onPageFinished(webView, "intent://shop");
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutNetworkShowsTheDialogThenLoadsOnceOnResume() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline, so setup shows the dialog and loads nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CommonActivity activity = controller.setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowWebView(activity).getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The pause and resume after the connection returns performs the one deferred load of
        // LINK.
        controller.pause().resume();
        assertEquals(LINK, shadowWebView(activity).getLastLoadedUrl());
        ((WebView) activity.findViewById(R.id.webViewShow)).loadUrl(LINK + "/men");
        // A second resume must not reload LINK, so the page the user moved to stays the last one
        // loaded.
        controller.pause().resume();
        assertEquals(LINK + "/men", shadowWebView(activity).getLastLoadedUrl());
    }

    @Test
    public void menuOpensTheStoreLink() {
        CommonActivity activity = controller.setup().get();
        // The store item shows a toast and opens the play_store_link extra in an ACTION_VIEW
        // intent.
        shadowOf(activity).clickMenuItem(R.id.referralLink);
        assertEquals("Open With GooglePlay", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }
}
