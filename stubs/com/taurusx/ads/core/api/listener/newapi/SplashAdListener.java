package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the ad network's splash ad listener: the interstitial's calls, a click and a skip.
 */
public interface SplashAdListener extends InterstitialAdListener {
    void onAdClicked(ILineItem lineItem);

    void onAdSkipped(ILineItem lineItem);
}
