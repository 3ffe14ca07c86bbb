/*
 * Parses a JSON message from page script into a method name and a params object. getString throws
 * when method is absent, and a missing or non-object params becomes an empty JSONObject, so params
 * is never null.
 */
package com.prirato.sdk.core.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from the page's script: {"method": "...", "params": {...}}
 */
public class BridgeRequest {
    public final String method;
    public final JSONObject params;

    private BridgeRequest(String method, JSONObject params) {
        this.method = method;
        this.params = params;
    }

    public static BridgeRequest parse(String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        JSONObject params = json.optJSONObject("params");
        return new BridgeRequest(json.getString("method"), params == null ? new JSONObject() : params);
    }
}
