package com.prirato.sdk.mission.bean;

/**
 * Stand-in for the mission server's stage item, as Gson hands it to the game: its id, the missions
 * done and what was withdrawn.
 */
public class StageItem {
    public final String stageItemId;
    public int missionCount;
    public int withdrawnGrade;
    public String payMark;

    public StageItem(String stageItemId) {
        this.stageItemId = stageItemId;
    }
}
