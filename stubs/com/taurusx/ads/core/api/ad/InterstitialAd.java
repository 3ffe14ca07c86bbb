package com.taurusx.ads.core.api.ad;

import android.content.Context;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.InterstitialAdListener;

/**
 * Stand-in for the ad network's interstitial: show() plays the placeholder, shown then closed.
 */
public class InterstitialAd extends PlaceholderAd {
    InterstitialAdListener listener;

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setADListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (isReady()) {
            play();
        }
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded(lineItem);
    }

    @Override
    void onFailedToLoad(AdError adError) {
        listener.onAdFailedToLoad(adError);
    }

    @Override
    void onShown() {
        listener.onAdShown(lineItem);
    }

    @Override
    void onClosed() {
        listener.onAdClosed(lineItem);
    }
}
