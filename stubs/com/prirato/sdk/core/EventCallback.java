package com.prirato.sdk.core;

import java.util.Map;

/**
 * Stand-in for PriraTo's event callback: the events its SDK reports to the app.
 */
public interface EventCallback {
    void onEvent(String eventName);

    void onEvent(String eventName, String eventValue);

    void onEvent(String eventName, Map<String, Object> eventValues);

    void onEventJson(String eventName, String eventValuesJson);
}
