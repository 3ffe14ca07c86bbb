/*
 * Handles the broadcast that fires a scheduled notification: the intent names an activity id and a
 * start and end time, and the receiver looks these up in the NotificationList stored as JSON in
 * Prefs. For each item with that id, a time range whose start and end both equal the extras is
 * flagged shown and a NotificationPoster thread is started for the item. The whole list, changed
 * or not, is then written back under the same Prefs keys, so the shown flags carry over to later
 * broadcasts.
 */
package com.prirato.sdk.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prirato.sdk.core.r.NotificationItem;
import com.prirato.sdk.core.r.NotificationList;
import com.prirato.sdk.core.r.NotificationPoster;
import com.prirato.sdk.core.u.Logger;
import com.prirato.sdk.core.u.Prefs;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Notification", "onReceive");
        try {
            String notificationId = intent.getStringExtra("nf_activity_id");
            // Without an activity id nothing can match, so the stored list is neither read nor
            // rewritten.
            if (TextUtils.isEmpty(notificationId)) {
                return;
            }
            // Missing time extras become -1, so such a broadcast only matches ranges whose stored
            // times are also -1.
            long start_time = intent.getLongExtra("nf_time_start", -1);
            long end_time = intent.getLongExtra("nf_time_end", -1);
            Logger.log("Notification", "start time 1: " + start_time);
            Logger.log("Notification", "end time 1: " + end_time);

            String notificationValue = Prefs.getInstance().getString(context, "rich_ox_notification_path", "rich_ox_notification_value");

            if (!TextUtils.isEmpty(notificationValue)) {
                NotificationList notificationList = NotificationList.parse(notificationValue);
                for (NotificationItem item : notificationList.items) {

                    if (item.activityId.equals(notificationId)) {
                        for (NotificationItem.TimeRange range : item.timeRanges) {
                            Logger.log("Notification", "start time 2: " + range.startTime);
                            Logger.log("Notification", "end time 1: " + range.endTime);
                            boolean matchedStartTime = range.startTime == start_time;
                            boolean matchedEndTime = range.endTime == end_time;
                            if (matchedEndTime && matchedStartTime) {
                                range.shown = true;
                                Logger.log("Notification", "send notification");
                                NotificationPoster poster = new NotificationPoster(context,item);
                                poster.start();
                                // Only the first matching range of an item is flagged and posted;
                                // the outer loop still goes on to check the remaining items.
                                break;
                            }
                        }
                    }
                }

                String new_notificationValue = notificationList.toJson().toString();
                Logger.log("Notification", new_notificationValue);
                Prefs.getInstance().putString(context, "rich_ox_notification_path", "rich_ox_notification_value",
                        new_notificationValue);
            }
        } catch (Exception e) {
            // Any exception from parsing, matching or saving is printed and swallowed; if it comes
            // before the write, the stored list keeps its previous value.
            e.printStackTrace();
        }
    }
}
