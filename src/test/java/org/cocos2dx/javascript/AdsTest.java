/*
 * Each test drives the ad calls in JavaBridge and checks the scripts the bridge hands the game. It
 * uses GameTestBase: startGame, idle to advance the main looper, agreePolicy for consent, and
 * scripts() for the callbacks in order. Ads load only after consent. A reward video answers '0'
 * when none is ready, or '1' once it has played, and it is consumed by opening. An interstitial
 * answers '0' when it opens and '1' when it closes.
 */
package org.cocos2dx.javascript;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdsTest extends GameTestBase {

    @Test
    public void rewardVideoRewardsOnlyOnceLoadedAfterConsent() throws Exception {
        startGame();
        idle(1);
        assertFalse(JavaBridge.isVideoReady());
        JavaBridge.openRewardVideo();
        idle(0);
        // Without consent no ad was loaded, so the open answers '0' at once and is the only
        // script.
        assertEquals(Collections.singletonList("JavaBridge_videoCallback('0')"), scripts());

        agreePolicy();
        idle(1);
        assertTrue(JavaBridge.isVideoReady());
        JavaBridge.openRewardVideo();
        assertFalse(JavaBridge.isVideoReady());
        idle(5);
        // Index 2 follows the earlier '0' answer and the consent callback that agreePolicy causes.
        assertEquals("JavaBridge_videoCallback('1')", scripts().get(2));
        assertTrue(JavaBridge.isVideoReady());
    }

    @Test
    public void interstitialTellsTheGameWhenItOpensAndCloses() throws Exception {
        startGame();
        agreePolicy();
        idle(1);
        assertTrue(JavaBridge.isInterstitialReady());
        JavaBridge.openInterstitial();
        idle(0);
        // Index 0 holds the consent callback, so the open's '0' comes next.
        assertEquals("JavaBridge_InterstitialCallback('0')", scripts().get(1));
        idle(5);
        assertEquals(Arrays.asList("JavaBridge_InterstitialCallback('0')", "JavaBridge_InterstitialCallback('1')"),
                scripts().subList(1, 3));
    }
}
