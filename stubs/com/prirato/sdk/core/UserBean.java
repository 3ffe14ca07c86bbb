package com.prirato.sdk.core;

/**
 * Stand-in for PriraTo's signed-in user, as Gson hands it to the game.
 */
public class UserBean {
    private final String userId;
    private final String deviceId;
    private boolean weChatBound;

    public UserBean(String userId, String deviceId, boolean weChatBound) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.weChatBound = weChatBound;
    }

    public String getUserId() {
        return userId;
    }

    public void bindWeChat() {
        weChatBound = true;
    }
}
