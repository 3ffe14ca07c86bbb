package com.prirato.sdk.core;

/**
 * Stand-in for PriraTo's sign-in answer.
 */
public interface RegisterCallback {
    void onSuccess(UserBean userBean);

    void onFailed(String error);
}
