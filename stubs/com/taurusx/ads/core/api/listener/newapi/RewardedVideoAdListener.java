package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the ad network's reward video listener: the interstitial's calls and the reward.
 */
public interface RewardedVideoAdListener extends InterstitialAdListener {
    void onRewarded(ILineItem lineItem);
}
