/*
 * Main Cocos2d-x activity of the game. On creation it stores itself as the process-wide instance,
 * registers the WeChat API and starts the splash ad screen. If the user has already agreed to the
 * policy, it also prepares the rewarded and interstitial ads. Other classes reach it through
 * getInstance and getApi.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tgcenter.unified.sdk.api.TGCenter;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static AppActivity instance;
    /**
     * Chooses how a WeChat auth answer is used, login or bindWeChat; the tests set it before each
     * answer.
     */
    public static String wxLoginAction = "login";  // login / bindWeChat

    private IWXAPI api;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so getInstance returns this activity before the WeChat
        // and ad setup below run.
        instance = this;

        // 注册微信
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

        // 开屏广告
        startActivity(new Intent(this, SplashAds.class));

        // 已同意政策则加载广告
        if (TGCenter.isUserAgreePolicy(this)) {
            // Without consent ads are not set up here and stay uninitialized until initModooPlay
            // is called.
            initModooPlay();
        }
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 加载激励视频和插屏
     */
    public void initModooPlay() {
        GLRewardVideoAds.getInstance().init(this);
        GLInterstitialAds.getInstance().init(this);
    }

    /**
     * 防沉迷实名认证
     */
    public void openRealName() {
        // AntiAddictionKit opens UI, so the call is posted to the UI thread and openRealName can
        // be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AntiAddictionKit.openRealName(AppActivity.this);
            }
        });
    }
}
