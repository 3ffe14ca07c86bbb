/*
 * Single shared instance that reads and writes private SharedPreferences strings by file name and
 * key; getString returns null for an absent key.
 */
package com.prirato.sdk.core.u;

import android.content.Context;

/**
 * SharedPreferences access by file and key
 */
public class Prefs {
    private static final Prefs INSTANCE = new Prefs();

    public static Prefs getInstance() {
        return INSTANCE;
    }

    public String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public void putString(Context context, String file, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk later, so an
        // immediate getString already sees the value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
