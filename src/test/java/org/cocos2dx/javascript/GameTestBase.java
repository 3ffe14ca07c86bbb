/*
 * The base class runs the app under Robolectric and plays the scripts' side. startGame resolves
 * the real launch intent and builds AppActivity through its lifecycle. scripts() reads back each
 * evalString from the log under the bridge's tag. The main looper is paused under Robolectric, so
 * posted work runs only when a test calls idle or awaitDialog. Dialogs can be posted from
 * JavaBridge's own threads, so awaitDialog polls until a new one shows up. answerPolicy and
 * agreePolicy build on it to click the consent dialog.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as a launcher would and plays its scripts' part: reads what evalString was handed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * The Robolectric application for the running test, whose shadows record started activities,
     * logs and services.
     */
    protected final Application app = RuntimeEnvironment.getApplication();

    protected AppActivity startGame() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The test fails if the manifest's launcher activity is no longer AppActivity.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    /** The scripts the game was told, in order. */
    protected List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Only entries under the bridge's tag are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    protected void idle(int seconds) {
        // This advances the paused main looper's clock, running every task due within that time;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits for the next dialog, which JavaBridge's own threads post to the main looper. */
    protected AlertDialog awaitDialog() throws InterruptedException {
        // The dialog present before the call is remembered, so a dialog that was already showing
        // is never returned.
        Dialog before = ShadowDialog.getLatestDialog();
        // 500 rounds with a 10 ms sleep give roughly five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            // Each round runs what other threads have posted to the main looper since the last
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before) {
                return (AlertDialog) dialog;
            }
            Thread.sleep(10);
        }
        fail("no dialog");
        // fail throws, so this return is never reached.
        return null;
    }

    protected void answerPolicy(int button) throws InterruptedException {
        JavaBridge.openUserProtocol();
        // JavaBridge opens the consent dialog, and the click on the chosen button runs its
        // listener.
        awaitDialog().getButton(button).performClick();
        // idle(0) lets work that the answer posted to the main looper run before tests read
        // scripts.
        idle(0);
    }

    protected void agreePolicy() throws InterruptedException {
        answerPolicy(DialogInterface.BUTTON_POSITIVE);
    }
}
