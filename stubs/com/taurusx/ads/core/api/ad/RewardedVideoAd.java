package com.taurusx.ads.core.api.ad;

import android.content.Context;

import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;

/**
 * Stand-in for the ad network's reward video: show() plays the placeholder, shown, rewarded, then
 * closed.
 */
public class RewardedVideoAd extends InterstitialAd {

    public RewardedVideoAd(Context context) {
        super(context);
    }

    public void setADListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onShown() {
        super.onShown();
        ((RewardedVideoAdListener) listener).onRewarded(lineItem);
    }
}
