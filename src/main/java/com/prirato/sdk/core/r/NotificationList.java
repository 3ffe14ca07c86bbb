/*
 * Converts the whole stored notification document between a JSON string and a date label plus a
 * list of NotificationItem. Each entry is handed to NotificationItem.parse or toJson.
 */
package com.prirato.sdk.core.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored list of notifications: {"date": ..., "notification_list": [...]}
 */
public class NotificationList {
    public String date;
    public List<NotificationItem> items = new ArrayList<>();

    public static NotificationList parse(String value) throws JSONException {
        JSONObject json = new JSONObject(value);
        NotificationList list = new NotificationList();
        list.date = json.optString("date");
        JSONArray items = json.optJSONArray("notification_list");
        // An absent notification_list gives an empty items list; any malformed entry throws and
        // the whole parse is lost.
        for (int i = 0; items != null && i < items.length(); i++) {
            list.items.add(NotificationItem.parse(items.getJSONObject(i)));
        }
        return list;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray items = new JSONArray();
        for (NotificationItem item : this.items) {
            items.put(item.toJson());
        }
        // Android's JSONObject keeps insertion order, so the date serializes before the list, as
        // the receiver test checks.
        return new JSONObject().put("date", date).put("notification_list", items);
    }
}
