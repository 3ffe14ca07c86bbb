/*
 * Robolectric tests for BridgeHandler with a real WebView. The anonymous subclass records every
 * request and can be made to throw. pagePosts acts as page script: it calls postMessage on the
 * JsBridge registered under WebBridge.NAME, then drains the main looper where the parsed request
 * is delivered. The tests check that loadUri enables JavaScript and loads the URL, that method and
 * params arrive intact, and that a throwing handleRequest does not block later messages.
 */
package com.prirato.sdk.core.q;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.prirato.sdk.core.u.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeHandlerTest {
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    private final List<BridgeRequest> requests = new ArrayList<>();
    /**
     * When set, handleRequest records the request and then throws this exception.
     */
    private RuntimeException failure;

    private final BridgeHandler handler = new BridgeHandler(webView) {
        @Override
        public boolean handleRequest(BridgeRequest req) {
            requests.add(req);
            if (failure != null) {
                throw failure;
            }
            return true;
        }
    };

    /** Plays the page's script: window.JsBridge.postMessage(...). */
    private void pagePosts(String message) {
        ((JsBridge) shadowOf(webView).getJavascriptInterface(WebBridge.NAME)).postMessage(message);
        // JsBridge hands each request over through a main-looper Handler, so nothing arrives until
        // the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageLoadsAndItsMessagesReachHandleRequest() throws Exception {
        handler.loadUri(Uri.parse("https://example.test/withdraw.html"));
        assertEquals("https://example.test/withdraw.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        pagePosts("{\"method\": \"close\", \"params\": {\"reason\": \"done\"}}");
        assertEquals("close", requests.get(0).method);
        assertEquals("done", requests.get(0).params.getString("reason"));
    }

    @Test
    public void aThrowingHandleRequestStaysInsideHandleMessage() {
        failure = new IllegalStateException("handler failed");
        pagePosts("{\"method\": \"open\"}");
        pagePosts("{\"method\": \"open\"}");
        // Both requests are recorded, so the first exception stayed inside handleMessage and did
        // not stop the second delivery.
        assertEquals(2, requests.size());
    }
}
