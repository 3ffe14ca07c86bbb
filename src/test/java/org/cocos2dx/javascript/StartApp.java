package org.cocos2dx.javascript;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a launcher would: `mvn -q test -Dtest=StartApp`. Its name keeps it
 * out of the plain test run.
 */
public class StartApp extends GameTestBase {

    @Test
    public void start() {
        startGame();
        Robolectric.buildActivity(SplashAds.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(5);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
