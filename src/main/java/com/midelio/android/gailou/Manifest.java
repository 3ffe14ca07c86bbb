/*
 * Holds the name of the app's custom broadcast permission as a constant.
 */
package com.midelio.android.gailou;

public final class Manifest {

    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.midelio.android.gailou.permission.KW_SDK_BROADCAST";
    }
}
