/*
 * Lazily created singleton wrapping one rewarded video from the ads library. init creates and
 * preloads it, and openRewardVideo shows it when it is ready. On close, the callback learns
 * whether onRewarded fired during that showing. mRewarded is reset before each show and set by
 * onRewarded, so it describes only the current showing. A new video is loaded after every close.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

/**
 * 激励视频
 */
public class GLRewardVideoAds {
    private static GLRewardVideoAds instance;

    private RewardedVideoAd mRewardedVideoAd;
    private RewardVideoCallback mCallback;
    /**
     * Reward state of the current showing: false at show, true once onRewarded fires, read when
     * the ad closes.
     */
    private boolean mRewarded;

    public static synchronized GLRewardVideoAds getInstance() {
        if (instance == null) {
            instance = new GLRewardVideoAds();
        }
        return instance;
    }

    public void init(Activity activity) {
        mRewardedVideoAd = new RewardedVideoAd(activity);
        mRewardedVideoAd.setAdUnitId("YOUR_REWARDED_VIDEO_AD_UNIT_ID"); // RewardedVideo ID
        mRewardedVideoAd.setADListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(ILineItem iLineItem) {
                Log.d("11111", "RewardedVideo 加载成功");
            }

            @Override
            public void onAdShown(ILineItem iLineItem) {
                Log.d("11111", "RewardedVideo 广告展示");
            }

            @Override
            public void onRewarded(ILineItem iLineItem) {
                mRewarded = true;
            }

            @Override
            public void onAdClosed(ILineItem iLineItem) {
                Log.d("11111", "RewardedVideo 广告关闭");
                // Reports true only if onRewarded fired since the last show; a close without it
                // reports false.
                mCallback.isGiveReward(mRewarded);
                // 加载下一个
                mRewardedVideoAd.loadAd();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.d("11111", "RewardedVideo 加载失败Error = " + adError);
            }
        });
        mRewardedVideoAd.loadAd();
    }

    public boolean isAdReady() {
        return mRewardedVideoAd != null && mRewardedVideoAd.isReady();
    }

    public void openRewardVideo(RewardVideoCallback callback) {
        // An unready ad answers the callback at once with false, so the caller is not left waiting
        // for a close.
        if (!isAdReady()) {
            callback.isGiveReward(false);
            return;
        }
        mCallback = callback;
        // Reset before show so that a reward from an earlier showing cannot carry over into this
        // one.
        mRewarded = false;
        mRewardedVideoAd.show();
    }
}
