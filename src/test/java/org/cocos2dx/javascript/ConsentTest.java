/*
 * These tests exercise the consent and anti-addiction calls in JavaBridge. They answer the policy
 * dialog through GameTestBase and read back the protocol callback and the stored status. They also
 * check the two document dialogs reached from settings, the real-name dialog, and the limits
 * written into AntiAddictionKit's shared config.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.antiaddiction.sdk.AntiAddictionKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConsentTest extends GameTestBase {

    @Test
    public void agreeingTellsTheGameAndLoadsTheAds() throws Exception {
        startGame();
        assertFalse(JavaBridge.getUserProtocolStatus());
        agreePolicy();
        // Agreeing yields exactly one script, with the answer as the string 'true'.
        assertEquals(Collections.singletonList("JavaBridge_userProtocolCallback('true')"), scripts());
        assertTrue(JavaBridge.getUserProtocolStatus());
        // The ads load within a second of consent, with no restart needed.
        idle(1);
        assertTrue(JavaBridge.isVideoReady());
    }

    @Test
    public void disagreeingTellsTheGameAndKeepsNoConsent() throws Exception {
        startGame();
        // BUTTON_NEGATIVE runs the disagree path, which stores nothing.
        answerPolicy(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList("JavaBridge_userProtocolCallback('false')"), scripts());
        assertFalse(JavaBridge.getUserProtocolStatus());
    }

    @Test
    public void settingsShowTheUserAgreementAndThePrivacyPolicy() throws Exception {
        startGame();
        // Both document dialogs are posted to the main looper, so awaitDialog waits for each new
        // one rather than reading the latest at once.
        JavaBridge.settingOpenUserProtocol();
        assertEquals("用户协议", shadowOf(awaitDialog()).getTitle().toString());
        JavaBridge.settingOpenPrivacyPolicy();
        assertEquals("隐私政策", shadowOf(awaitDialog()).getTitle().toString());
    }

    @Test
    public void openRealNameShowsTheRealNameDialog() throws Exception {
        startGame();
        JavaBridge.openRealName();
        // idle(0) runs the posted work that shows the dialog before the latest one is read.
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("实名认证", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void registerEventCallbackSetsTheAntiAddictionLimits() {
        startGame();
        JavaBridge.registerEventCallback();
        AntiAddictionKit.CommonConfig config = AntiAddictionKit.getCommonConfig();
        // 60 * 60 is 3600 seconds, and 22 * 60 * 60 is 79200 seconds, both in the config's
        // seconds.
        assertEquals(60 * 60, config.gusterTime);
        assertEquals(22 * 60 * 60, config.nightStrictStart);
        assertEquals("#ff7a7a", config.tipTextColor);
    }
}
