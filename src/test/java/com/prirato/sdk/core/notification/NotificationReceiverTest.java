/*
 * Robolectric tests for the notification receiver. Each test stores a one-item notification list
 * in the SDK preferences and broadcasts an activity id with a time window. It then checks what
 * NotificationManager posted and how the stored list was rewritten. An exact window match posts
 * the item and flips that range's shown flag, and tapping it opens the game with the entry id. A
 * window that only overlaps posts nothing, and a missing or unreadable icon falls back to the app
 * icon. A broadcast without an id, or with no stored list, leaves the preferences empty.
 */
package com.prirato.sdk.core.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.prirato.sdk.core.r.NotificationItem;
import com.prirato.sdk.core.r.NotificationList;
import com.prirato.sdk.core.u.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    /**
     * The receiver reads the list from this preferences file and key, and rewrites it there.
     */
    private static final String FILE = "rich_ox_notification_path";
    private static final String KEY = "rich_ox_notification_value";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void store() throws Exception {
        // A real 16x16 PNG on disk gives the icon fields a file: URL that decodes to a bitmap.
        File icon = folder.newFile("icon.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", icon);
        store(icon.toURI().toString());
    }

    private void store(String address) {
        // Item 7 has one entry id and two windows, 1000-2000 and 3000-4000 ms, neither with a
        // shown key; the same address feeds both icons.
        Prefs.getInstance().putString(app, FILE, KEY, "{\"date\": \"2026_12_17\", \"notification_list\": [{"
                + "\"activity_id\": \"7\", \"title\": \"签到提醒\", \"body\": \"今天还没签到\","
                + "\"small_icon\": \"" + address + "\", \"large_icon\": \"" + address + "\","
                + "\"style\": 2, \"big_text\": \"连续签到七天领取奖励\", \"priority\": 1,"
                + "\"time_duration\": [{\"id\": 1, \"start_time\": \"1000\", \"end_time\": \"2000\"},"
                + " {\"id\": 2, \"start_time\": \"3000\", \"end_time\": \"4000\"}],"
                + "\"entry_id\": [\"50091\"]}]}");
    }

    private void broadcast(String id, long start, long end) {
        Intent intent = new Intent(app, NotificationReceiver.class);
        if (id != null) {
            // Extras are added only with an id, so a null id sends a bare broadcast.
            intent.putExtra("nf_activity_id", id).putExtra("nf_time_start", start).putExtra("nf_time_end", end);
        }
        app.sendBroadcast(intent);
        // Robolectric queues the broadcast on the main looper, so it is delivered only when the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> posted() throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, since the notification can appear
        // after the looper is idle; returns whatever is posted, possibly nothing.
        for (int i = 0; i < 250 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
        }
        return shadowOf(manager).getAllNotifications();
    }

    private List<NotificationItem.TimeRange> storedRanges() throws Exception {
        // Re-reads the stored string each time so assertions see the receiver's rewrite.
        return NotificationList.parse(Prefs.getInstance().getString(app, FILE, KEY)).items.get(0).timeRanges;
    }

    @Test
    public void matchingBroadcastPostsTheItemAndMarksItsRangeShown() throws Exception {
        store();
        // 3000-4000 equals the second range exactly, so that range is the one posted.
        broadcast("7", 3000, 4000);
        Notification notification = posted().get(0);
        assertEquals("签到提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今天还没签到", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("连续签到七天领取奖励", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Only the matched range at index 1 becomes shown; index 0 stays false.
        assertFalse(storedRanges().get(0).shown);
        assertTrue(storedRanges().get(1).shown);

        // Replays the notification's saved content Intent into NotificationActivity to act as a
        // tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityController<NotificationActivity> opened = Robolectric.buildActivity(NotificationActivity.class, tap).setup();
        Intent game = shadowOf(app).getNextStartedActivity();
        // NotificationActivity forwards to the package's launch intent, which resolves to the game
        // activity and carries entry id 50091 from entry_id.
        assertEquals("org.cocos2dx.javascript.AppActivity", game.getComponent().getClassName());
        assertEquals("50091", game.getStringExtra("entry_id"));
        assertTrue(opened.get().isFinishing());
    }

    @Test
    public void overlappingTimesPostNothingButTheListIsRewritten() throws Exception {
        store();
        // 3000-3500 lies inside the second range but does not equal it, so nothing is posted.
        broadcast("7", 3000, 3500);
        // A fixed wait gives any later posting time to appear before the test asserts that there
        // is none.
        Thread.sleep(200);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // The compact form, with no space after the colon, shows the list was written back through
        // toJson.
        assertTrue(Prefs.getInstance().getString(app, FILE, KEY).startsWith("{\"date\":\"2026_12_17\""));
        assertFalse(storedRanges().get(1).shown);
    }

    @Test
    public void anItemWhoseSmallIconIsMissingOrUnreadablePostsWithTheAppsIcon() throws Exception {
        // Two cases: an empty address, and a file: URL for a file that is never created.
        for (String address : new String[]{"", new File(folder.getRoot(), "gone.png").toURI().toString()}) {
            // Clears the previous round's notification so posted() waits for the new one.
            manager.cancelAll();
            store(address);
            broadcast("7", 1000, 2000);
            // In both cases the small icon falls back to the application's icon resource.
            assertEquals(app.getApplicationInfo().icon, posted().get(0).getSmallIcon().getResId());
        }
    }

    @Test
    public void broadcastWithoutAnIdOrAStoredListWritesNothing() {
        // The first broadcast has no extras; the second names item 7, but no list is stored.
        broadcast(null, 0, 0);
        broadcast("7", 1000, 2000);
        assertNull(Prefs.getInstance().getString(app, FILE, KEY));
    }
}
