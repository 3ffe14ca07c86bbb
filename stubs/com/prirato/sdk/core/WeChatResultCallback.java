package com.prirato.sdk.core;

/**
 * Stand-in for the answer the app would hand back to PriraTo after a WeChat sign-in. Nothing here
 * calls it.
 */
public interface WeChatResultCallback {
}
