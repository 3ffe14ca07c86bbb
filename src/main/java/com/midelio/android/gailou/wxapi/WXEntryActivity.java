/*
 * Receives WeChat OpenSDK callbacks: onCreate hands the launching intent to the API kept by
 * AppActivity, which calls back into onReq or onResp here. Any nonzero auth error code sends '-1'
 * to the JavaScript side through the bridge on the GL thread. On success, the authorization code
 * goes to the PriraTo SDK, either to bind or to register, as chosen by the static
 * AppActivity.wxLoginAction. SDK results are turned into JSON with Gson and passed to JS
 * callbacks, and those callbacks reach JS through the AppActivity singleton rather than through
 * this activity.
 */
package com.midelio.android.gailou.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.prirato.sdk.PriraTo;
import com.prirato.sdk.core.RegisterCallback;
import com.prirato.sdk.core.UserBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.DeviceIdUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // handleIntent reads the WeChat result from the intent and calls onReq or onResp on this
        // handler, so AppActivity's instance and API must already exist.
        AppActivity.getInstance().getApi().handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored; only auth responses are acted on.
     */
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    // Handles the WeChat auth result: on success logs in or binds via PriraTo, otherwise reports '-1' to the JS side.
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        // Denied and cancelled logins are split out only to log them differently; all three error
        // branches send the same '-1' to the login callback.
        if (errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            Log.d("111111", "授权出错 ");
            // The bridge call is posted with runOnGLThread rather than run directly on this
            // activity's thread.
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_wxLoginResultCallback('-1')");
                }
            });
            // Each branch finishes the activity so it does not stay on top of the game.
            finish();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Log.d("111111", "取消登录 ");
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_wxLoginResultCallback('-1')");
                }
            });
            finish();
        } else if (errCode != BaseResp.ErrCode.ERR_OK) {
            Log.d("111111", "未知错误 error code = " + baseResp.errCode);
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_wxLoginResultCallback('-1')");
                }
            });
            finish();
        } else {
            // The success path reads the response as a SendAuth result and takes its authorization
            // code, which is then passed to the SDK.
            String code = ((SendAuth.Resp) baseResp).code;
            Log.d("111111", "登陆成功");
            AppActivity instance = AppActivity.getInstance();
            // The device id is used only by the registration call below.
            String deviceId = DeviceIdUtil.getDeviceId(instance);
            // Only the exact value bindWeChat selects binding; any other action string falls
            // through to registration.
            if (AppActivity.wxLoginAction.equals("bindWeChat")) {
                PriraTo.bindWechat(instance, "YOUR_WECHAT_APP_ID", code, new RegisterCallback() {
                    @Override // com.prirato.sdk.core.RegisterCallback
                    public void onFailed(String error) {
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_bindWeChatCallback('-1')");
                            }
                        });
                    }

                    @Override // com.prirato.sdk.core.RegisterCallback
                    public void onSuccess(UserBean userBean) {
                        // The user data is serialized before the thread switch, so the Runnable
                        // captures only the finished string.
                        String jsonStringByEntity = WXEntryActivity.getJsonStringByEntity(userBean);
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                // The script's string literal takes one level of escapes, so the JSON's backslashes are doubled.
                                Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_bindWeChatCallback('" + jsonStringByEntity.replace("\\", "\\\\") + "')");
                                Log.d("11111", "SDK绑定微信成功 s = " + jsonStringByEntity);
                            }
                        });
                    }
                });
            } else {
                // Unlike binding, registration also sends the device id along with the app id and
                // code.
                PriraTo.registerWithWechat(instance, "YOUR_WECHAT_APP_ID", code, deviceId, new RegisterCallback() {
                    @Override // com.prirato.sdk.core.RegisterCallback
                    public void onFailed(String error) {
                        Log.d("11111", "SDK微信登录失败Error = " + error);
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_wxLoginResultCallback('-1')");
                            }
                        });
                    }

                    @Override // com.prirato.sdk.core.RegisterCallback
                    public void onSuccess(UserBean userBean) {
                        // The result string is final because the Runnable below captures it.
                        final String jsonStringByEntity = WXEntryActivity.getJsonStringByEntity(userBean);
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                Log.d("11111", "SDK微信登录成功 s = " + jsonStringByEntity);
                                // Backslashes are doubled here in the same way as in the bind
                                // path.
                                Cocos2dxJavascriptJavaBridge.evalString("JavaBridge_wxLoginResultCallback('" + jsonStringByEntity.replace("\\", "\\\\") + "')");
                            }
                        });
                    }
                });
            }
            // finish is called as soon as the SDK call is issued, without waiting for either
            // callback.
            finish();
        }
    }

    /**
     * Gson writes the object's fields as a JSON string, which is then embedded in the JS callback
     * strings above.
     */
    public static String getJsonStringByEntity(Object obj) {
        return new Gson().toJson(obj);
    }
}
