package org.cocos2dx.javascript;

/**
 * 激励视频回调
 */
public interface RewardVideoCallback {

    /**
     * 回传是否发放奖励
     * @param isGive 是否发放奖励
     */
    void isGiveReward(boolean isGive);
}
