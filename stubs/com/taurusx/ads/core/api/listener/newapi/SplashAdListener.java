package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the ad network's splash ad listener.
 */
public interface SplashAdListener {
    void onAdLoaded(ILineItem lineItem);

    void onAdShown(ILineItem lineItem);

    void onAdClicked(ILineItem lineItem);

    void onAdSkipped(ILineItem lineItem);

    void onAdClosed(ILineItem lineItem);

    void onAdFailedToLoad(AdError adError);
}
