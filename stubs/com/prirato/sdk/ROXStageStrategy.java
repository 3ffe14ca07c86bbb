/*
 * Each name keeps one in-memory list of stage items. doMission creates an item on first use and
 * counts it up, withdraw fails on unknown items or too few missions, and each success hands back a
 * copy of the list.
 */
package com.prirato.sdk;

import android.text.TextUtils;

import com.prirato.sdk.mission.ResultCallback;
import com.prirato.sdk.mission.bean.StageItem;
import com.prirato.sdk.mission.bean.WithdrawInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game server's missions and withdrawals, which can't be had here: one strategy per
 * name keeps its stage items in memory and answers at once.
 */
public class ROXStageStrategy {
    private static final Map<String, ROXStageStrategy> strategies = new HashMap<>();
    private final List<StageItem> items = new ArrayList<>();

    public static synchronized ROXStageStrategy getInstance(String name) {
        ROXStageStrategy strategy = strategies.get(name);
        if (strategy == null) {
            strategy = new ROXStageStrategy();
            strategies.put(name, strategy);
        }
        return strategy;
    }

    public void doMission(String stageItemId, String userId, double value, ResultCallback<List<StageItem>> callback) {
        if (TextUtils.isEmpty(stageItemId) || TextUtils.isEmpty(userId)) {
            callback.onFailed(1, "empty stage item id or user id");
            return;
        }
        StageItem item = find(stageItemId);
        if (item == null) {
            item = new StageItem(stageItemId);
            items.add(item);
        }
        item.missionCount++;
        callback.onSuccess(new ArrayList<>(items));
    }

    public void syncList(ResultCallback<List<StageItem>> callback) {
        callback.onSuccess(new ArrayList<>(items));
    }

    public void withdraw(WithdrawInfo info, ResultCallback<List<StageItem>> callback) {
        StageItem item = find(info.stageItemId);
        if (item == null) {
            callback.onFailed(2, "unknown stage item " + info.stageItemId);
        } else if (item.missionCount < info.grade) {
            callback.onFailed(3, "too few missions done for grade " + info.grade);
        } else {
            item.withdrawnGrade = info.grade;
            item.payMark = info.payMark;
            callback.onSuccess(new ArrayList<>(items));
        }
    }

    public void clearStageData() {
        items.clear();
    }

    private StageItem find(String stageItemId) {
        for (StageItem item : items) {
            if (item.stageItemId.equals(stageItemId)) {
                return item;
            }
        }
        return null;
    }
}
