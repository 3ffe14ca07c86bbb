package com.prirato.sdk.core.u;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.prirato.sdk.core.q.BridgeRequest;

import org.json.JSONException;

/**
 * The object a page's script calls: each message becomes a BridgeRequest, handed to the callback on
 * the main looper as message 4096.
 */
public class JsBridge {
    private final Handler handler;

    public JsBridge(final JsCallback callback) {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                callback.handleMessage(message);
                return true;
            }
        });
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            handler.obtainMessage(4096, BridgeRequest.parse(message)).sendToTarget();
        } catch (JSONException e) {
            Logger.log("JsBridge", "bad message: " + message);
        }
    }

    public interface JsCallback {
        void handleMessage(Message message);
    }
}
