/*
 * These tests check the mission calls in JavaBridge: reward, list and withdraw. They run against
 * the in-memory ROXStageStrategy named "gailoudaren", which is emptied before each test. Every
 * answer reaches the game as one script per stage item, a JSON object carrying the item's index,
 * the list size as maxCount, and the item itself. Failures answer '-1'.
 */
package org.cocos2dx.javascript;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirato.sdk.PriraTo;
import com.prirato.sdk.ROXStageStrategy;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class MissionTest extends GameTestBase {

    @Before
    public void startWithNoStageItems() {
        startGame();
        // Strategies are static and outlive a test, so items left by an earlier test would change
        // indexes and counts.
        ROXStageStrategy.getInstance("gailoudaren").clearStageData();
    }

    @Test
    public void rewardAnswersEachStageItemWithItsIndexAndCount() {
        // Reward "a" creates item a with one mission, and its one-item list gives index 0 and
        // maxCount 1.
        JavaBridge.giveUserReward("a", "user-1");
        // Reward "b" makes the list [a, b], so two scripts follow: index 0 and index 1, each with
        // maxCount 2.
        JavaBridge.giveUserReward("b", "user-1");
        // An empty item id fails in the strategy and answers '-1'.
        JavaBridge.giveUserReward("", "user-1");
        idle(0);
        assertEquals(Arrays.asList(
                "JavaBridge_giveUserRewardCallback('{\"index\":0,\"maxCount\":1,\"content\":{\"stageItemId\":\"a\",\"missionCount\":1,\"withdrawnGrade\":0}}')",
                "JavaBridge_giveUserRewardCallback('{\"index\":0,\"maxCount\":2,\"content\":{\"stageItemId\":\"a\",\"missionCount\":1,\"withdrawnGrade\":0}}')",
                "JavaBridge_giveUserRewardCallback('{\"index\":1,\"maxCount\":2,\"content\":{\"stageItemId\":\"b\",\"missionCount\":1,\"withdrawnGrade\":0}}')",
                "JavaBridge_giveUserRewardCallback('-1')"), scripts());
    }

    @Test
    public void rewardReachesTheScriptAsJsonWhateverTheItemIdHolds() {
        JavaBridge.giveUserReward("签到 \"7天\"", "user-1");
        idle(0);
        String script = scripts().get(0);
        // The script engine resolves the string literal's escapes before the JSON is parsed.
        String literal = script.substring(script.indexOf("('") + 2, script.lastIndexOf("')")).replaceAll("\\\\(.)", "$1");
        JsonObject reward = JsonParser.parseString(literal).getAsJsonObject();
        assertEquals("签到 \"7天\"", reward.getAsJsonObject("content").get("stageItemId").getAsString());
    }

    @Test
    public void getListAnswersEachStageItem() {
        JavaBridge.getList();
        JavaBridge.giveUserReward("a", "user-1");
        JavaBridge.giveUserReward("a", "user-1");
        idle(0);
        // The first getList ran with no items and sent nothing, so only the two reward scripts
        // have been told.
        int told = scripts().size();
        JavaBridge.getList();
        idle(0);
        assertEquals(2, told);
        // Both rewards hit item a, so the list call reports it with missionCount 2.
        assertEquals(Collections.singletonList(
                "JavaBridge_getListCallback('{\"index\":0,\"maxCount\":1,\"content\":{\"stageItemId\":\"a\",\"missionCount\":2,\"withdrawnGrade\":0}}')"),
                scripts().subList(told, scripts().size()));
    }

    @Test
    public void withdrawNeedsASignedInPlayerWithEnoughMissions() throws Exception {
        // After this no player is signed in, and the withdraw below is the third script, answering
        // '-1'.
        JavaBridge.unregisterGameAccount();
        JavaBridge.giveUserReward("a", "user-1");
        // With one mission done, the stage data alone would allow grade 1 here.
        JavaBridge.withdraw("a", 1);
        agreePolicy();
        JavaBridge.youKeLogin();
        // The visitor's own id raises item a to two missions.
        JavaBridge.giveUserReward("a", PriraTo.getUserId());
        int told = scripts().size();
        // Grade 3 needs three missions and item a has two, so this answers '-1'.
        JavaBridge.withdraw("a", 3);
        // Grade 1 passes, and the item comes back with withdrawnGrade 1 and the pay mark the
        // bridge set.
        JavaBridge.withdraw("a", 1);
        idle(0);
        assertEquals("JavaBridge_withdrawCallback('-1')", scripts().get(2));
        assertEquals(Arrays.asList("JavaBridge_withdrawCallback('-1')",
                "JavaBridge_withdrawCallback('{\"index\":0,\"maxCount\":1,\"content\":{\"stageItemId\":\"a\",\"missionCount\":2,\"withdrawnGrade\":1,\"payMark\":\"盖楼达人\"}}')"),
                scripts().subList(told, scripts().size()));
    }
}
