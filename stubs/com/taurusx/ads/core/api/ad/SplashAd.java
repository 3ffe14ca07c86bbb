package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taurusx.ads.core.api.listener.newapi.SplashAdListener;

/**
 * Stand-in for the ad network's splash ad: once loaded it puts a plain placeholder with the bottom
 * text into the container, shows it and closes it a few seconds later.
 */
public class SplashAd extends InterstitialAd {
    private ViewGroup container;
    private String title;
    private String description;

    public SplashAd(Context context) {
        super(context);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBottomText(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public void setMuted(boolean muted) {
        // The placeholder plays no sound.
    }

    public void setADListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    boolean canFill() {
        return container != null;
    }

    @Override
    void onLoaded() {
        TextView placeholder = new TextView(context);
        placeholder.setText(title + "\n" + description);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x5f));
        placeholder.setTextColor(Color.WHITE);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.onLoaded();
        show();
    }
}
