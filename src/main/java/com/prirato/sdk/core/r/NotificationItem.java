/*
 * Maps one notification entry between its stored JSON form and public fields, including the entry
 * ids and the posting time ranges with their shown flags. parse falls back to an empty string, 0,
 * false or -1 when a key is absent. toJson writes the same keys back, with times as decimal
 * strings. Because of that, its output parses back to the same values. NotificationList drives
 * both directions for every entry.
 */
package com.prirato.sdk.core.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One stored notification and the time ranges in which it is posted.
 */
public class NotificationItem {
    public String activityId;
    public String activityStartTime;
    public String activityEndTime;
    public String title;
    public String content;
    public String smallIconPath;
    public String largeIconPath;
    public String bigText;
    public String bigPicture;
    public int style;
    public int priority;
    /**
     * Starts empty rather than null, so an item without entry_id or time_duration still iterates
     * and serializes as an empty array.
     */
    public List<String> entryIds = new ArrayList<>();
    public List<TimeRange> timeRanges = new ArrayList<>();

    static NotificationItem parse(JSONObject json) throws JSONException {
        NotificationItem item = new NotificationItem();
        // activity_id is the only required key: getString throws JSONException when it is missing,
        // which fails the whole NotificationList.parse.
        item.activityId = json.getString("activity_id");
        // optString yields an empty string for an absent key, so the text fields are never null
        // right after parse.
        item.activityStartTime = json.optString("activity_start_time");
        item.activityEndTime = json.optString("activity_end_time");
        item.title = json.optString("title");
        item.content = json.optString("body");
        item.smallIconPath = json.optString("small_icon");
        item.largeIconPath = json.optString("large_icon");
        item.bigText = json.optString("big_text");
        item.bigPicture = json.optString("big_picture");
        // An absent or non-numeric style or priority reads as 0.
        item.style = json.optInt("style");
        item.priority = json.optInt("priority");
        JSONArray entryIds = json.optJSONArray("entry_id");
        // Putting the null check in the loop condition turns an absent array into a loop with zero
        // iterations.
        for (int i = 0; entryIds != null && i < entryIds.length(); i++) {
            item.entryIds.add(entryIds.getString(i));
        }
        JSONArray ranges = json.optJSONArray("time_duration");
        for (int i = 0; ranges != null && i < ranges.length(); i++) {
            // getJSONObject throws when an element is not an object, so one malformed range fails
            // the whole parse.
            JSONObject range = ranges.getJSONObject(i);
            TimeRange timeRange = new TimeRange();
            timeRange.id = range.optInt("id");
            // Times are strings of milliseconds; a missing one is -1
            timeRange.startTime = range.optLong("start_time", -1);
            // For {"start_time": "3000", "end_time": "4000"} this gives 3000 and 4000; text that
            // cannot be read as a number also falls back to -1.
            timeRange.endTime = range.optLong("end_time", -1);
            // shown reads as false when the key is absent.
            timeRange.shown = range.optBoolean("shown");
            item.timeRanges.add(timeRange);
        }
        return item;
    }

    JSONObject toJson() throws JSONException {
        JSONArray ranges = new JSONArray();
        for (TimeRange range : timeRanges) {
            // Times go back out as strings, for example 3000 becomes "3000" and -1 becomes "-1",
            // the same form parse accepts.
            ranges.put(new JSONObject()
                    .put("id", range.id)
                    .put("start_time", String.valueOf(range.startTime))
                    .put("end_time", String.valueOf(range.endTime))
                    .put("shown", range.shown));
        }
        // JSONObject.put with a null value removes the key, so a null field is left out and parses
        // back as an empty string.
        return new JSONObject()
                .put("activity_id", activityId)
                .put("activity_start_time", activityStartTime)
                .put("activity_end_time", activityEndTime)
                .put("title", title)
                .put("body", content)
                .put("small_icon", smallIconPath)
                .put("large_icon", largeIconPath)
                .put("big_text", bigText)
                .put("big_picture", bigPicture)
                .put("style", style)
                .put("priority", priority)
                .put("time_duration", ranges)
                .put("entry_id", new JSONArray(entryIds));
    }

    /**
     * One posting window in milliseconds, with -1 for an absent bound, plus the flag that records
     * whether the window has been posted.
     */
    public static class TimeRange {
        public int id;
        public long startTime;
        public long endTime;
        public boolean shown;
    }
}
