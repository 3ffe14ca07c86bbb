/*
 * These tests start AppActivity as a launcher would and check its side effects. They check that it
 * becomes the static instance, that it starts SplashAds, and that ads load only once consent is
 * stored. They also check that the splash shows its ad text and closes itself, and that the
 * clipboard and vibration calls reach the Android services. Consent lives in SharedPreferences, so
 * a second startGame in the same test sees what the first run stored.
 */
package org.cocos2dx.javascript;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midelio.android.gailou.R;
import com.nefarian.privacy.policy.PrivacyPolicyHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppActivityTest extends GameTestBase {

    @Test
    public void startRegistersWeChatOpensTheSplashAndLoadsAdsOnceConsentWasGiven() {
        AppActivity first = startGame();
        // getInstance gives the most recently created activity, so after the second start it must
        // be the new one.
        assertSame(first, AppActivity.getInstance());
        // Robolectric records started activities instead of launching them, so the splash intent
        // is read back here.
        assertEquals(SplashAds.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        idle(1);
        // One second of idling loads no ad while consent is still missing.
        assertFalse(JavaBridge.isVideoReady());
        // consent given in an earlier run
        PrivacyPolicyHelper.consent(app).edit().putBoolean(PrivacyPolicyHelper.KEY_USER_AGREE, true).commit();

        // This start finds the stored consent and loads ads without any dialog, then registers
        // WeChat so getApi is set.
        AppActivity next = startGame();
        assertSame(next, AppActivity.getInstance());
        assertTrue(next.getApi() != null);
        idle(1);
        assertTrue(JavaBridge.isVideoReady());
        assertTrue(JavaBridge.isInterstitialReady());
    }

    @Test
    public void splashShowsTheAdWithItsBottomTextAndFinishesWhenItCloses() {
        startGame();
        Intent splash = shadowOf(app).getNextStartedActivity();
        // The splash is built from the recorded intent and run through setup by hand.
        ActivityController<SplashAds> controller = Robolectric.buildActivity(SplashAds.class, splash).setup();
        idle(1);
        ViewGroup container = controller.get().findViewById(R.id.splash_container);
        // Child 0 of the container carries the ad's bottom text, and the check only needs the game
        // title to appear in it.
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().contains("盖楼达人"));
        assertFalse(controller.get().isFinishing());
        // Five more seconds let the ad close, which finishes the splash.
        idle(5);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void copyTextPutsItOnTheClipboard() {
        startGame();
        JavaBridge.copyText("邀请码 42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shockPhoneVibratesFor400Milliseconds() {
        startGame();
        JavaBridge.JavaShockPhone();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // shadowOf(vibrator) reports the duration the bridge asked for, which must be exactly 400
        // ms.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }
}
