/*
 * Game-level tests of account flows, driven through static JavaBridge calls, with each result
 * checked as the latest script sent back to the game. They cover visitor login and WeChat login,
 * both gated on policy consent. WeChat auth answers are fed through WXEntryActivity for both login
 * and binding. Deleting the account clears the user and consent and stops further callbacks.
 * startGame, agreePolicy, awaitDialog, idle and scripts are inherited from GameTestBase.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.midelio.android.gailou.wxapi.WXEntryActivity;
import com.prirato.sdk.PriraTo;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends GameTestBase {

    /** Plays WeChat's part: its answer to an auth request reaches WXEntryActivity. */
    private void weChatAnswers(int errCode, String code) {
        // Builds the auth response the way WeChat would send it: the response fields in a Bundle
        // plus the token key entry.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Clearing first makes the next started activity the one MMessageActV2.send starts.
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        // Runs the queued work so the reply script is sent before the caller asserts.
        idle(0);
    }

    private String lastScript() {
        List<String> scripts = scripts();
        return scripts.get(scripts.size() - 1);
    }

    @Test
    public void visitorLoginAsksForConsentFirstThenAnswersTheUser() throws Exception {
        startGame();
        // Before consent, visitor login opens the policy dialog and records UserLogin as the
        // requested protocol.
        JavaBridge.youKeLogin();
        assertNotNull(awaitDialog());
        assertEquals("UserLogin", JavaBridge.mOpenProtocolType);
        ShadowDialog.getLatestDialog().dismiss();

        agreePolicy();
        // After consent, the answer goes to JavaBridge_loginResultCallback with the SDK's user id.
        JavaBridge.wxAutoLogin();
        idle(0);
        String user = PriraTo.getUserId();
        assertTrue(lastScript().startsWith("JavaBridge_loginResultCallback('{\"userId\":\"" + user + "\""));
    }

    @Test
    public void weChatLoginNeedsWeChatAndSignsInWithTheAuthCode() throws Exception {
        startGame();
        JavaBridge.wxLogin();
        assertNotNull(awaitDialog());
        assertEquals("WXLogin", JavaBridge.mOpenProtocolType);
        ShadowDialog.getLatestDialog().dismiss();

        agreePolicy();
        // With consent but no WeChat client on the device, wxLogin only shows a toast.
        JavaBridge.wxLogin();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        AppActivity.wxLoginAction = "login";
        // Success with a code signs in and reports weChatBound true.
        weChatAnswers(0, "auth-code-1");
        assertTrue(lastScript().contains("\"weChatBound\":true"));
        assertTrue(lastScript().startsWith("JavaBridge_wxLoginResultCallback('{\"userId\":\"" + PriraTo.getUserId()));
        // Codes -2 and -4, and success with an empty code, each answer '-1'.
        weChatAnswers(-2, null);
        weChatAnswers(-4, null);
        weChatAnswers(0, "");
        assertEquals(Collections.nCopies(3, "JavaBridge_wxLoginResultCallback('-1')"),
                scripts().subList(scripts().size() - 3, scripts().size()));
    }

    @Test
    public void bindingWeChatNeedsASignedInPlayer() throws Exception {
        startGame();
        AppActivity.wxLoginAction = "bindWeChat";
        // Binding with nobody signed in answers -1.
        weChatAnswers(0, "auth-code-2");
        assertEquals("JavaBridge_bindWeChatCallback('-1')", lastScript());

        agreePolicy();
        // A visitor account starts unbound; binding then succeeds for the same user id.
        JavaBridge.youKeLogin();
        assertTrue(lastScript().contains("\"weChatBound\":false"));
        weChatAnswers(0, "auth-code-2");
        assertTrue(lastScript().startsWith("JavaBridge_bindWeChatCallback('{\"userId\":\"" + PriraTo.getUserId()));
        assertTrue(lastScript().contains("\"weChatBound\":true"));
    }

    @Test
    public void deletingTheAccountClearsUserStageDataAndConsent() throws Exception {
        startGame();
        agreePolicy();
        JavaBridge.youKeLogin();
        JavaBridge.giveUserReward("stage-1", PriraTo.getUserId());
        // Called twice: the first call reports 1, the second 0 because nothing is left to delete.
        JavaBridge.unregisterGameAccount();
        JavaBridge.unregisterGameAccount();
        idle(0);
        List<String> scripts = scripts();
        assertEquals(Arrays.asList("JavaBridge_unregisterCallback('1')", "JavaBridge_unregisterCallback('0')"),
                scripts.subList(scripts.size() - 2, scripts.size()));
        // Both the user id and the policy consent are cleared.
        assertEquals(null, PriraTo.getUserId());
        assertTrue(!JavaBridge.getUserProtocolStatus());
        // With the account gone, getList sends no script, so the list of scripts stays the same.
        JavaBridge.getList();
        idle(0);
        assertEquals(scripts, scripts());
    }
}
