/*
 * Users sit in a static map keyed by device id or WeChat code. A new numbered user is made on a
 * key's first sign-in, and every callback is answered synchronously.
 */
package com.prirato.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.prirato.sdk.core.EventCallback;
import com.prirato.sdk.core.RegisterCallback;
import com.prirato.sdk.core.UserBean;
import com.prirato.sdk.core.WeChatRegisterCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PriraTo's sign-in service, whose server can't be had here: it keeps the users, the
 * registered callbacks and the current user in memory and answers at once.
 */
public class PriraTo {
    private static final Map<String, UserBean> users = new HashMap<>(); // by device id or WeChat code
    private static EventCallback eventCallback;
    private static WeChatRegisterCallback weChatRegisterCallback;
    private static UserBean currentUser;
    private static int lastUserId;

    public static void registerEventCallback(EventCallback callback) {
        eventCallback = callback;
    }

    public static void registerWeChatCallback(WeChatRegisterCallback callback) {
        weChatRegisterCallback = callback;
    }

    public static void registerVisitor(Context context, String deviceId, RegisterCallback callback) {
        if (TextUtils.isEmpty(deviceId)) {
            callback.onFailed("empty device id");
            return;
        }
        signIn("device:" + deviceId, deviceId, false, callback);
    }

    public static void registerWithWechat(Context context, String appId, String code, String deviceId,
                                          RegisterCallback callback) {
        if (TextUtils.isEmpty(code)) {
            callback.onFailed("empty auth code");
            return;
        }
        signIn("wechat:" + code, deviceId, true, callback);
    }

    public static void bindWechat(Context context, String appId, String code, RegisterCallback callback) {
        if (currentUser == null || TextUtils.isEmpty(code)) {
            callback.onFailed("not signed in or empty auth code");
            return;
        }
        currentUser.bindWeChat();
        users.put("wechat:" + code, currentUser);
        callback.onSuccess(currentUser);
    }

    public static String getUserId() {
        return currentUser == null ? null : currentUser.getUserId();
    }

    public static void unregister(Context context, RegisterCallback callback) {
        UserBean user = currentUser;
        if (user == null) {
            callback.onFailed("not signed in");
            return;
        }
        users.values().removeAll(Collections.singleton(user));
        currentUser = null;
        callback.onSuccess(user);
    }

    private static void signIn(String key, String deviceId, boolean weChat, RegisterCallback callback) {
        UserBean user = users.get(key);
        if (user == null) {
            user = new UserBean(String.valueOf(++lastUserId), deviceId, weChat);
            users.put(key, user);
        }
        currentUser = user;
        callback.onSuccess(user);
    }
}
