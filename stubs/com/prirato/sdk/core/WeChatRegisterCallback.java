package com.prirato.sdk.core;

/**
 * Stand-in for PriraTo's request that the app sign in with WeChat.
 */
public interface WeChatRegisterCallback {
    void registerWeChat(WeChatResultCallback callback);
}
