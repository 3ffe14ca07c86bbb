/*
 * Builds and posts one system notification from a NotificationItem on its own thread, so the
 * bitmap loads in run happen on that thread rather than the caller's. run applies the item's
 * title, text, icon paths, priority and style, adds settings that depend on the API level
 * (channel, bitmap small icon, lock-screen visibility, custom view), and attaches a PendingIntent
 * that opens NotificationActivity with the item's first entry id.
 */
package com.prirato.sdk.core.r;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.prirato.sdk.R;
import com.prirato.sdk.core.a.StringUtils;
import com.prirato.sdk.core.b.BitmapUtils;
import com.prirato.sdk.core.notification.NotificationActivity;
import com.prirato.sdk.core.u.Logger;

public class NotificationPoster extends Thread {
    public final Context context;
    public final NotificationItem item;

    public NotificationPoster(Context context, NotificationItem item) {
        super();
        this.context = context;
        this.item = item;
    }

    @Override
    public void run() {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The enabled state is only logged; posting goes ahead even when notifications are turned
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean enabled = notificationManager.areNotificationsEnabled();
            Logger.log("Notification", "notification enable: " + enabled);
        }

        Notification.Builder builder = new Notification.Builder(context);
        // Every notification needs a small icon: the app's own, unless the item's loads below.
        builder.setSmallIcon(context.getApplicationInfo().icon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationName = StringUtils.builder("rox_notification").append(context.getPackageName()).toString();
            // The channel uses the fixed id rox_channel and low importance, and is created again
            // under that same id on every post.
            NotificationChannel notificationChannel = new NotificationChannel("rox_channel", notificationName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("rox_channel");

            // A custom small icon is used only on API 26 and above, and only when its path is set
            // and the bitmap loads; otherwise the app icon set above stays.
            Bitmap smallIcon = TextUtils.isEmpty(item.smallIconPath) ? null : BitmapUtils.loadBitmap(item.smallIconPath);
            if (smallIcon != null) {
                builder.setSmallIcon(Icon.createWithBitmap(smallIcon));
            }
        }

        // DEFAULT_ALL asks for the default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);

        if (!TextUtils.isEmpty(item.title)) {
            builder.setContentTitle(item.title);
        }

        if (!TextUtils.isEmpty(item.content)) {
            builder.setContentText(item.content);
        }

        if (!TextUtils.isEmpty(item.largeIconPath)) {
            builder.setLargeIcon(BitmapUtils.loadBitmap(item.largeIconPath));
        }

        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);

        // Priority value 1 raises priority below API 26, where channels don't set it, and, from
        // Lollipop, shows full content on the lock screen. Any other value leaves both unset.
        if (item.priority == 1) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
        }

        // Style codes: 2 is big text, 3 big picture, 4 a custom expanded view on API 24 and above;
        // any other value posts a plain notification, as does 2 or 3 with an empty text or path.
        switch (item.style) {
            case 2:
                //Big text
                String bigText = item.bigText;
                if (!TextUtils.isEmpty(bigText)) {
                    Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
                    bigTextStyle.bigText(bigText);
                    builder.setStyle(bigTextStyle);
                }
                break;
            case 3:
                //big picture
                String bigPicturePath = item.bigPicture;
                if (!TextUtils.isEmpty(bigPicturePath)) {
                    Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                    Bitmap bitmap = BitmapUtils.loadBitmap(bigPicturePath);
                    bigPictureStyle.bigPicture(bitmap);
                    builder.setStyle(bigPictureStyle);
                }
                break;
            case 4:
                //custom view
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.prirato_notification_custom_view);
                    // Style 4 takes its image from the bigPicture path, loaded without the
                    // empty-path check that style 3 applies.
                    view.setImageViewBitmap(R.id.rox_notification_custom_view, BitmapUtils.loadBitmap(item.bigPicture));
                    builder.setCustomBigContentView(view);
                }
                break;
            default:
                break;
        }

        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Expects at least one entry id; only the first is passed to NotificationActivity as
        // entry_id.
        intent.putExtra("entry_id", item.entryIds.get(0));

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts and
        // overwrites its extras with this item's entry_id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // The fixed id 1 means each new post replaces whatever notification this class posted
        // before.
        notificationManager.notify(1, notification);
        Logger.log("Notification", "send notification ok");
    }
}
