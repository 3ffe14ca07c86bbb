package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the ad network's interstitial listener.
 */
public interface InterstitialAdListener {
    void onAdLoaded(ILineItem lineItem);

    void onAdShown(ILineItem lineItem);

    void onAdClosed(ILineItem lineItem);

    void onAdFailedToLoad(AdError adError);
}
