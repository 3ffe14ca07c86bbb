/*
 * Base class for JavaScript bridge handlers: it builds a WebBridge around a JsBridge that calls
 * back into this handler, attaches the WebView, and passes command messages on to the abstract
 * handleRequest, where subclasses do the work.
 */
package com.prirato.sdk.core.q;

import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;

import com.prirato.sdk.core.u.JsBridge;

/**
 * @description: javascript bridge handler
 */
public abstract class BridgeHandler implements JsBridge.JsCallback {

    /**
     * Field initializers run before the constructor body, so the bridge already exists when the
     * constructor attaches the WebView.
     */
    public WebBridge bridge = new WebBridge(new JsBridge(this));

    public BridgeHandler(WebView webView) {
        // Attach webView to the bridge
        bridge.attach(webView);
    }

    public void loadUri(Uri uri) {
        try {
            bridge.load(uri);
        } catch (HandlerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // command message from the bridge
            case 4096:
                try {
                    // Only what 4096 is handled, and its obj must be a BridgeRequest; this cast
                    // sits outside the inner try, so only failures inside handleRequest get
                    // wrapped.
                    BridgeRequest req = (BridgeRequest) message.obj;
                    try {
                        handleRequest(req);
                    } catch (Throwable e) {
                        // Any Throwable from the subclass, errors included, is wrapped so the
                        // outer catch prints it instead of it leaving handleMessage; the boolean
                        // result of handleRequest is ignored.
                        throw new HandlerException("handleMessage error", e);
                    }
                } catch (HandlerException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hook method for handle command
     *
     * @param req command's data
     */
    public abstract boolean handleRequest(BridgeRequest req) throws Throwable;


    public static class HandlerException extends Exception {

        public HandlerException(String s) {
            super(s);
        }

        public HandlerException(String s, Throwable e) {
            super(s, e);
        }
    }
}
