package com.prirato.sdk.mission;

/**
 * Stand-in for the mission server's answer.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
