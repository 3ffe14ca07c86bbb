/*
 * Enables JavaScript on a WebView, registers the given JsBridge under NAME, and later loads pages
 * into that same WebView. attach must run before load; otherwise load throws HandlerException.
 */
package com.prirato.sdk.core.q;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebView;

import com.prirato.sdk.core.u.JsBridge;

/**
 * Joins a WebView to a JsBridge: the page's script reaches it as window.JsBridge.
 */
public class WebBridge {
    /**
     * The global name page script calls, and also the key the tests use to fetch the registered
     * interface.
     */
    public static final String NAME = "JsBridge";

    private final JsBridge jsBridge;
    private WebView webView;

    public WebBridge(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void attach(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsBridge, NAME);
    }

    public void load(Uri uri) throws BridgeHandler.HandlerException {
        if (webView == null) {
            throw new BridgeHandler.HandlerException("no WebView attached");
        }
        webView.loadUrl(uri.toString());
    }
}
