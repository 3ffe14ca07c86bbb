package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.InterstitialAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the ad network's interstitial, and the base of its other ads here: no network and no
 * real ad. loadAd() posts its work to the main looper and fills whenever an ad unit id is set;
 * show() plays the placeholder: shown, then closed once SHOW_MILLIS of the main looper's clock have
 * passed.
 */
public class InterstitialAd {
    static final long SHOW_MILLIS = 3000;

    final Context context;
    final ILineItem lineItem = new ILineItem() {
    };
    InterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean ready;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setADListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId) || !canFill()) {
                    listener.onAdFailedToLoad(new AdError(1, "no ad unit id or no container"));
                } else {
                    ready = true;
                    onLoaded();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        onShown();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed(lineItem);
            }
        }, SHOW_MILLIS);
    }

    boolean canFill() {
        return true;
    }

    void onLoaded() {
        listener.onAdLoaded(lineItem);
    }

    void onShown() {
        listener.onAdShown(lineItem);
    }
}
