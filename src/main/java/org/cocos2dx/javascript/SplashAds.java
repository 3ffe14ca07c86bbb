/*
 * Activity that shows one splash ad in the layout's splash container, with muted sound and bottom
 * captions. It calls finish when the user skips the ad, when the ad closes, or when it fails to
 * load; load, show and click events are only logged.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.midelio.android.gailou.R;
import com.taurusx.ads.core.api.ad.SplashAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.SplashAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

public class SplashAds extends Activity{

    /**
     * Held for the activity's lifetime so the listener set after loadAd attaches to the same ad.
     */
    private SplashAd mSplashAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashlayout);
        mSplashAd =  new SplashAd(this);
        mSplashAd.setAdUnitId("YOUR_SPLASH_AD_UNIT_ID"); // Splash ID
        ViewGroup splashContainer = findViewById(R.id.splash_container);
        mSplashAd.setContainer(splashContainer);
        // Sets the title and tagline shown below the ad.
        mSplashAd.setBottomText("盖楼达人","简单的游戏,大大的乐趣");
        mSplashAd.setMuted(true);
        mSplashAd.loadAd();
        mSplashAd.setADListener(new SplashAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                Log.d("11111", "SplahAd 加载成功");
            }
            @Override
            public void onAdShown(ILineItem iLineItem) {
                Log.d("11111", "SplahAd  广告展示");
            }

            @Override
            public void onAdClicked(ILineItem iLineItem) {
                Log.d("11111", "SplahAd  广告点击");
            }

            @Override
            public void onAdSkipped(ILineItem iLineItem) {
                // Skipping, closing and load failure each end the activity, so the splash screen
                // is never left on screen after the ad's outcome.
                finish();
                Log.d("11111", "SplahAd  用户跳过广告");
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                finish();
                Log.d("11111", "SplahAd  广告关闭");
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                finish();
                Log.d("11111", "SplahAd  加载失败Error = " + adError);
            }
        });

    }
}
