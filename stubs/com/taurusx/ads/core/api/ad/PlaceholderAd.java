package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * Stand-in for the ad network's ad loading: no network and no real ad. loadAd() posts its work to
 * the main looper and fills whenever an ad unit id is set; a shown ad closes once SHOW_MILLIS of the
 * main looper's clock have passed.
 */
abstract class PlaceholderAd {
    static final long SHOW_MILLIS = 3000;

    final Context context;
    final ILineItem lineItem = new ILineItem() {
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean ready;

    PlaceholderAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId) || !canFill()) {
                    onFailedToLoad(new AdError(1, "no ad unit id or no container"));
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

    /** Shows the loaded ad, then closes it later. */
    void play() {
        ready = false;
        onShown();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onClosed();
            }
        }, SHOW_MILLIS);
    }

    boolean canFill() {
        return true;
    }

    abstract void onLoaded();

    abstract void onFailedToLoad(AdError adError);

    abstract void onShown();

    abstract void onClosed();
}
