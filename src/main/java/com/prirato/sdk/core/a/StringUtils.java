/*
 * Wraps the given text in a new StringBuilder for callers to append to.
 */
package com.prirato.sdk.core.a;

public class StringUtils {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
