/*
 * Lazily created singleton wrapping one interstitial from the ads library. init creates the ad for
 * an activity and loads it, and openInterstitial shows it only when it is ready. The listener
 * reports open and close to the callback passed to the latest show, then loads a new ad after each
 * close. init must run before any show; until then isInterstitialReady is false.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.taurusx.ads.core.api.ad.InterstitialAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.InterstitialAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * 插屏广告
 */
public class GLInterstitialAds {
    private static GLInterstitialAds instance;

    private InterstitialAd mInterstitialAd;
    /**
     * Replaced on every openInterstitial that shows an ad; the listener calls whichever callback
     * was stored last.
     */
    private InterstitialCallback mCallback;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized GLInterstitialAds getInstance() {
        if (instance == null) {
            instance = new GLInterstitialAds();
        }
        return instance;
    }

    public void init(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID"); // Interstitial ID
        mInterstitialAd.setADListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                Log.d("11111", "Interstitial 加载成功");
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                mCallback.adOpened();
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                // Reloads after reporting the close, so the next openInterstitial can find a ready
                // ad.
                mCallback.adClosed();
                // 加载下一个
                mInterstitialAd.loadAd();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.d("11111", "Interstitial 加载失败Error = " + adError);
            }
        });
        mInterstitialAd.loadAd();
    }

    public boolean isInterstitialReady() {
        return mInterstitialAd != null && mInterstitialAd.isReady();
    }

    public void openInterstitial(InterstitialCallback callback) {
        // When no ad is ready the call returns without invoking the callback, so the caller gets
        // neither adOpened nor adClosed.
        if (isInterstitialReady()) {
            mCallback = callback;
            mInterstitialAd.show();
        }
    }
}
