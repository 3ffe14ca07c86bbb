/*
 * Sends SDK log lines to Android's debug-level log under the caller's tag.
 */
package com.prirato.sdk.core.u;

import android.util.Log;

/**
 * SDK log
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
