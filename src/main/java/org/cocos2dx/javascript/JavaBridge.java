/*
 * Static entry points that the script side calls to reach native services; each one answers by
 * evaluating a global script function named JavaBridge_...Callback with one single-quoted string
 * argument. Replies are posted with runOnGLThread so that evalString runs on the Cocos2d-x GL
 * thread, whatever thread the SDK callback arrived on. A reply is either Gson-serialized JSON, a
 * list sent one call per item wrapped with index and maxCount, or a short code such as '-1' for
 * failure, '1'/'0' or 'true'/'false'. Visitor and WeChat login first require policy agreement
 * through TGCenter; without it they record the entry point in mOpenProtocolType and open the
 * policy dialog, whose answer returns through agreeUserPrototol or disagreeUserPrototol.
 * registerEventCallback also sets the anti-addiction limits, where times are in seconds, e.g.
 * nightStrictStart 22*60*60 = 79200 seconds after midnight.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.google.gson.Gson;
import com.nefarian.privacy.policy.IPrivacyPolicyCallback;
import com.nefarian.privacy.policy.PrivacyPolicyHelper;
import com.prirato.sdk.ROXStageStrategy;
import com.prirato.sdk.PriraTo;
import com.prirato.sdk.core.EventCallback;
import com.prirato.sdk.core.RegisterCallback;
import com.prirato.sdk.core.UserBean;
import com.prirato.sdk.core.WeChatRegisterCallback;
import com.prirato.sdk.core.WeChatResultCallback;
import com.prirato.sdk.mission.ResultCallback;
import com.prirato.sdk.mission.bean.StageItem;
import com.prirato.sdk.mission.bean.WithdrawInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tgcenter.unified.sdk.api.TGCenter;

import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * JS 调用Java SDK 代码桥梁
 */
public class JavaBridge {

    /**
     * Records which entry point opened the policy dialog: youKeLogin writes "UserLogin" and
     * wxLogin writes "WXLogin"; it starts as "Prototol".
     */
    public static String mOpenProtocolType =  "Prototol";  // Prototol / UserLogin / WXLogin

    /**
     * JavaBridge ROX Callback Register
     */
    public static void registerEventCallback() {
        // The SDK reports events here in four shapes: name only, name with one string value, name
        // with a map of values, or name with a JSON string of values.
        PriraTo.registerEventCallback(new EventCallback() {
            @Override
            public void onEvent(String eventName) {

            }

            @Override
            public void onEvent(String eventName, String eventValue) {

            }

            @Override
            public void onEvent(String eventName, Map<String, Object> eventValues) {

            }

            @Override
            public void onEventJson(String eventName, String eventValuesJson) {

            }
        });


        // Gives the SDK a hook it calls with a WeChatResultCallback when it needs a WeChat
        // registration.
        PriraTo.registerWeChatCallback(new WeChatRegisterCallback() {
            @Override
            public void registerWeChat(WeChatResultCallback callback) {

            }
        });

        /**
         * 防沉迷设置
         */
        AntiAddictionKit.getCommonConfig()
                .gusterTime(60 * 60)     //玩家非宵禁时间阈值设为60分钟
                .nightStrictStart(22 * 60 * 60)    //夜间严格模式开始时间
                .nightStrictEnd(8 * 60 * 60)       //夜间严格模式结束时间
                .childCommonTime(90 * 60) //小孩防沉迷游戏时间设为90分钟
                .childHolidayTime(180 * 60) //小孩节假日防沉迷游戏时间设为180分钟
                //充值限制
                .teenPayLimit(5000)         //小孩每次限充值￥50
                .teenMonthPayLimit(20000)   //小孩每月限充值￥200
                .youngPayLimit(10000)       //青少年(未成年）每次限充值￥100
                .youngMonthPayLimit(40000)  //青少年(未成年）每月限充值￥400
                .dialogBackground("#f4e1e1") //弹窗背景色，参数为色值字符串
                .dialogContentTextColor("#343434") //弹窗内容字体颜色，参数为色值字符串
                .dialogTitleTextColor("#eb4c4c") //弹窗标题字体颜色，参数为色值字符串
                .dialogButtonBackground("#4dd560") //弹窗按钮背景色，参数为色值字符串，或drawable/其他用drawable wrap的背景
                .dialogButtonTextColor("#ffffff") //弹窗按钮字体颜色，参数为色值字符串
                .dialogEditTextColor("#000000") //弹窗文本框文本颜色，参数为色值字符串
                .popBackground("#eb4c4c") //悬浮窗背景色，参数为色值字符串
                .popTextColor("#ffffff") //悬浮窗文本颜色，参数为色值字符串
                .tipBackground("#ffffff") //提示Toast背景色，参数为色值字符串
                .tipTextColor("#ff7a7a"); //提示Toast文本色，参数为色值字符串
    }

    /**
     * 关联微信
     */
    public static void bindWechat() {
        // 判断是否安装微信客户端
        final AppActivity mAct = AppActivity.getInstance();
        // Checks for the WeChat client before any state changes, so on a device without it only a
        // toast is shown and wxLoginAction keeps its old value.
        if (!mAct.getApi().isWXAppInstalled()) {
            Toast.makeText(mAct, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("11111", "Android 发起绑定微信");
            // 发送授权登录请求
            AppActivity.wxLoginAction = "bindWeChat";
            // wxLoginAction is a shared static that wxLogin sets to "login" and this method sets
            // to "bindWeChat"; it is written before sendReq, so the value present when the request
            // goes out is from the latest caller.
            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo is the WeChat OAuth scope that grants access to the user's profile,
            // and state is echoed back in the authorization response.
            req.scope = "snsapi_userinfo";
            req.state = "wx_cc";
            mAct.getApi().sendReq(req);
        }
    }

    /**
     * 游客登录
     */
    public static void youKeLogin() {
        // 判断是否同意政策
        if (TGCenter.isUserAgreePolicy(AppActivity.getInstance())) {
            /**
             * 通过设备信息获取唯一标识，作为用户唯一id
             */
            final AppActivity mAct = AppActivity.getInstance();
            // The device identifier serves as the visitor's account key, so the same device
            // registers as the same visitor.
            String deviceId = DeviceIdUtil.getDeviceId(mAct);
            PriraTo.registerVisitor(mAct, deviceId, new RegisterCallback() {
                @Override
                public void onSuccess(UserBean userBean) {
                    // Serializes the returned UserBean with Gson while still on the SDK callback's
                    // thread; only the finished string is captured by the Runnable.
                    final String resultStr = getJsonStringByEntity(userBean);
                    AppActivity.getInstance().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // The script's string literal takes one level of escapes, so the JSON's backslashes are doubled.
                            String jsFunction = "JavaBridge_loginResultCallback('" + resultStr.replace("\\", "\\\\") + "')";
                            Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                            Log.d("11111", "Android 游客登录成功 send to js");
                        }
                    });
                }

                @Override
                public void onFailed(String s) {
                    // On failure the script receives the sentinel '-1' instead of a JSON object,
                    // so the script callback has to tell the two apart.
                    Log.d("11111", "SDK 游客登录失败 Message = " + s);
                    AppActivity.getInstance().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String jsFunction = "JavaBridge_loginResultCallback('-1')";
                            Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                        }
                    });
                }
            });
        } else {
            // 首先同意政策协议
            mOpenProtocolType = "UserLogin";
            // Login does not resume here; if the user agrees, agreeUserPrototol only notifies the
            // script and initializes, so the script must call login again.
            openUserProtocol();
        }
    }

    /**
     * WeChat login follows the same order as bindWechat (policy check, then client check, then
     * action flag, then request), but sets wxLoginAction to "login".
     */
    public static void wxLogin() {
        if (TGCenter.isUserAgreePolicy(AppActivity.getInstance())) {
            final AppActivity mAct = AppActivity.getInstance();
            // 判断是否安装微信客户端
            if (!mAct.getApi().isWXAppInstalled()) {
                Toast.makeText(mAct, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("11111", "Android 发起微信登录");
                // 发送授权登录请求
                AppActivity.wxLoginAction = "login";
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_cc";
                mAct.getApi().sendReq(req);
            }
        } else {
            // Marks that WeChat login started the policy dialog before it is shown.
            mOpenProtocolType = "WXLogin";
            openUserProtocol();
        }
    }

    /**
     * Delegates to youKeLogin, so automatic login is the device-id visitor registration, including
     * its policy check.
     */
    public static void wxAutoLogin() {
        youKeLogin();
    }


    /**
     * 对用户发放奖励
     */
    public static void giveUserReward(String stageItemId, String userId) {

        Log.d("11111", "giveUserReward");
        // Works on the stage strategy instance keyed by "gailoudaren", the same key used by
        // getList, withdraw and unregisterGameAccount.
        ROXStageStrategy.getInstance("gailoudaren")
                .doMission(stageItemId, userId, -1.0, new ResultCallback<List<StageItem>>() {
                    @Override
                    public void onSuccess(List<StageItem> stageItemList) {
                        Log.d("11111", "给用户发放奖励成功");
                        // maxCount is sent with each item so the script knows how many calls
                        // belong to one result; an empty list sends no call to the script at all.
                        int maxCount = stageItemList.size();
                        for (StageItem stageItem : stageItemList) {
                            // indexOf gives the item's position in the list, e.g. the second item
                            // gets 1.
                            int index = stageItemList.indexOf(stageItem);
                            String jsonStr = getJsonStringByEntity(stageItem);
                            // Wraps each item as {"index":i,"maxCount":n,"content":<item JSON>};
                            // for item {"id":"a"} at position 0 of 2 this is
                            // {"index":0,"maxCount":2,"content":{"id":"a"}}.
                            String content = "{";
                            content += "\"index\":" + index;
                            content += ",\"maxCount\":";
                            content += maxCount;
                            content += ",\"content\":";
                            content += jsonStr;
                            content += "}";
                            // Doubles backslashes for the same reason as in the visitor login
                            // callback, so escapes inside the item JSON survive the script string
                            // literal.
                            final String jsFunction = "JavaBridge_giveUserRewardCallback('" + content.replace("\\", "\\\\") + "')";
                            // One Runnable is posted per item in list order, so the script
                            // receives the items one call at a time.
                            AppActivity.getInstance().runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                                }
                            });                        }
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        Log.d("11111", "给用户发放奖励失败 Error = " + s);
                        // A failure sends '-1' once, whatever the error code, and the message is
                        // only logged.
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsFunction = "JavaBridge_giveUserRewardCallback('-1')";
                                Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                            }
                        });
                    }
                });
    }

    /**
     * 获取列表
     */
    public static void getList() {
        // Same per-item protocol as giveUserReward, but it reports through
        // JavaBridge_getListCallback.
        ROXStageStrategy.getInstance("gailoudaren").syncList(new ResultCallback<List<StageItem>>() {
            @Override
            public void onSuccess(List<StageItem> stageItemList) {
                int maxCount = stageItemList.size();
                for (StageItem stageItem : stageItemList) {
                    int index = stageItemList.indexOf(stageItem);
                    String jsonStr = getJsonStringByEntity(stageItem);
                    String content = "{";
                    content += "\"index\":" + index;
                    content += ",\"maxCount\":";
                    content += maxCount;
                    content += ",\"content\":";
                    content += jsonStr;
                    content += "}";

                    // Backslashes are doubled so the JSON survives the script string literal.
                    final String jsFunction = "JavaBridge_getListCallback('" + content.replace("\\", "\\\\") + "')";
                    AppActivity.getInstance().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                        }
                    });
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d("11111", "获取列表失败 error = " + s);
                // Failure reports '-1' through the same callback that receives list items.
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsFunction = "JavaBridge_getListCallback('-1')";
                        Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                    }
                });
            }
        });
    }

    /**
     * Builds a new Gson per call and serializes with default settings; a null entity yields the
     * string "null".
     */
    public static String getJsonStringByEntity(Object entity) {
        //创建一个Gson类
        Gson gson = new Gson();

        //调用Gson的toJson方法，将实体类转换成json字符串
        return gson.toJson(entity);
    }

    /**
     * 打开用户政策协议
     */
    public static void openUserProtocol() {
        // The dialog is built on a new worker thread, not on the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Looper.prepare gives this worker thread a message queue, which Android needs
                    // before a Handler is created on it; Looper.loop then blocks the thread
                    // processing messages, so it stays alive after the dialog is shown.
                    Looper.prepare();
                    new PrivacyPolicyHelper.Builder(AppActivity.getInstance())
                            .callback(new IPrivacyPolicyCallback() {
                                @Override
                                public void onUserAgree() {
                                    /** 同意*/
                                    agreeUserPrototol();
                                }

                                @Override
                                public void onUserDisagree() {
                                    /**不同意 */
                                    disagreeUserPrototol();
                                }
                            })
                            .build()
                            .showDialog();
                    Looper.loop();// 进入loop中的消息循环
                } catch (Exception e) {
                    // If building or showing the dialog throws, the exception is only printed and
                    // the script gets no protocol callback.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The script notification is posted to the GL thread, not run inline, so initModooPlay runs at
     * once on the current thread without waiting for the script.
     */
    public static void agreeUserPrototol() {
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsFunction = "JavaBridge_userProtocolCallback('true')";
                Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
            }
        });

        AppActivity.getInstance().initModooPlay();
    }

    /**
     * Refusal only notifies the script; no initialization happens and the policy stays unaccepted.
     */
    public static void disagreeUserPrototol() {
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsFunction = "JavaBridge_userProtocolCallback('false')";
                Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
            }
        });
    }

    /**
     * Uses the same TGCenter check that guards youKeLogin and wxLogin.
     */
    public static boolean getUserProtocolStatus() {
        // 判断是否同意政策
        return  TGCenter.isUserAgreePolicy(AppActivity.getInstance());
    }


    /**
     * 播放视频
     */
    public static void openRewardVideo() {
        // Converts the ad's reward decision into '1' (grant reward) or '0' (no reward) for
        // JavaBridge_videoCallback.
        GLRewardVideoAds.getInstance().openRewardVideo(new RewardVideoCallback() {
            @Override
            public void isGiveReward(boolean isGive) {
                if (isGive) {
                    AppActivity.getInstance().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("11111", "视频播放成功");
                            String jsFunction = "JavaBridge_videoCallback('1')";
                            Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                        }
                    });
                } else {
                    AppActivity.getInstance().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("11111", "视频播放失败");
                            String jsFunction = "JavaBridge_videoCallback('0')";
                            Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                        }
                    });
                }
            }
        });
    }

    /**
     * 校验视频状态
     */
    public static boolean isVideoReady() {
        // Readiness is read synchronously from the reward video singleton, so the script can check
        // it before calling openRewardVideo.
        return GLRewardVideoAds.getInstance().isAdReady();
    }

    /**
     * 打开插屏
     */
    public static void openInterstitial() {
        // One interstitial can produce two script calls: '0' when it opens and '1' when it closes.
        GLInterstitialAds.getInstance().openInterstitial(new InterstitialCallback() {
            @Override
            public void adOpened() {
                Log.d("11111", "Android TO JS 插屏打开");
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsFunction = "JavaBridge_InterstitialCallback('0')";
                        Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                    }
                });
            }

            @Override
            public void adClosed() {
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("11111", "Android TO JS 插屏关闭");
                        String jsFunction = "JavaBridge_InterstitialCallback('1')";
                        Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                    }
                });
            }
        });
    }

    /**
     * 校验插屏状态
     */
    public static boolean isInterstitialReady() {
        // Synchronous readiness check, called before openInterstitial.
        return GLInterstitialAds.getInstance().isInterstitialReady();
    }

    /**
     * 打开协议政策设置
     */
    public static void settingOpenUserProtocol() {
        Log.d("11111", "settingOpenUserProtocol");
        // Uses the same worker-thread Looper setup as openUserProtocol, but with no callback,
        // because it only opens the user agreement page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    new PrivacyPolicyHelper.Builder(AppActivity.getInstance())
                            .build()
                            .jumpToUserAgreement();
                    Looper.loop();// 进入loop中的消息循环
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same thread and Looper pattern as settingOpenUserProtocol, but it opens the privacy policy
     * page.
     */
    public static void settingOpenPrivacyPolicy() {
        Log.d("11111", "settingOpenPrivacyPolicy");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    new PrivacyPolicyHelper.Builder(AppActivity.getInstance())
                            .build()
                            .jumpToPrivacyPolicy();
                    Looper.loop();// 进入loop中的消息循环
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 提现
     */
    public static void withdraw(String stageItemId, int withdrawCount) {
        // Requires an SDK user id; TextUtils.isEmpty treats both null and "" as absent, and in
        // either case the script gets '-1' without contacting the SDK.
        if (!TextUtils.isEmpty(PriraTo.getUserId())) {
            Log.d("11111", "进入Android提现");
            // grade carries withdrawCount; the optional fields set to null (comment, real name, ID
            // card, phone, channel) are left for the SDK to handle.
            WithdrawInfo withdrawInfo = new WithdrawInfo.Builder()
                    .stageItemId(stageItemId)
                    .grade(withdrawCount)
                    .payMark("盖楼达人")   // 微信提现备注
                    .comment(null) //注释，微信提现备注或支付包提现备注(选填参数)
                    .userRealName(null) // 用户真实姓名
                    .userIDCard(null) //用户身份证号
                    .userPhoneNumber(null) // 用户真实电话
                    .withdrawChannel(null) // 提现渠道如（wechat 微信提现  alipay 支付宝提现）
                    .build();
            // On success the stage list comes back in the same per-item
            // {"index","maxCount","content"} format used by getList.
            ROXStageStrategy.getInstance("gailoudaren")
                    .withdraw(withdrawInfo, (new ResultCallback<List<StageItem>>() {
                        @Override
                        public void onSuccess(List<StageItem> stageItemList) {

                            Log.d("11111", "提现成功");
                            int maxCount = stageItemList.size();
                            for (StageItem stageItem : stageItemList) {
                                int index = stageItemList.indexOf(stageItem);
                                String jsonStr = getJsonStringByEntity(stageItem);
                                String content = "{";
                                content += "\"index\":" + index;
                                content += ",\"maxCount\":";
                                content += maxCount;
                                content += ",\"content\":";
                                content += jsonStr;
                                content += "}";
                                final String jsFunction = "JavaBridge_withdrawCallback('" + content.replace("\\", "\\\\") + "')";
                                AppActivity.getInstance().runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                                    }
                                });                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                            // Logs the error code and message separately; the script receives only
                            // '-1'.
                            Log.d("11111", "提现失败 i = " + i);
                            Log.d("11111", "提现失败 Msg = " + s);
                            AppActivity.getInstance().runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    String jsFunction = "JavaBridge_withdrawCallback('-1')";
                                    Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                                }
                            });
                        }
                    }));
        } else {
            // Reached only when no user id exists, e.g. before any visitor or WeChat login has
            // registered one.
            Log.d("11111", "提现失败");
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String jsFunction = "JavaBridge_withdrawCallback('-1')";
                    Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                }
            });
        }
    }

    /**
     * 复制
     */
    public static void copyText(String text) {
        // Writes to the system clipboard and replaces whatever was there.
        ClipboardManager clipboard = (ClipboardManager) AppActivity.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the clip's description and text is its content.
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
    }

    /*
     * 震动0.4秒
     */
    public static void JavaShockPhone() {
        // Gets the vibrator through the application context rather than the activity.
        Vibrator vibrator = (Vibrator) AppActivity.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator, or with no service, are skipped and nothing happens.
        if (vibrator != null && vibrator.hasVibrator()) {
            // API 26 and above use a one-shot VibrationEffect of 400 ms at default amplitude;
            // older versions use the plain duration overload with the same 400 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));

            } else {
                vibrator.vibrate(400);
            }
        }
    }

    /**
     * 注销操作
     */
    public static void unregisterGameAccount() {
        Log.d("11111","开始注销账号");
        // On success the local state is cleared before the script is told: stage data, then
        // TGCenter cache, then the anti-addiction session.
        PriraTo.unregister(AppActivity.getInstance(), new RegisterCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                Log.d("11111","账号注销成功");
                ROXStageStrategy.getInstance("gailoudaren").clearStageData();
                TGCenter.clearCache(AppActivity.getInstance());
                AntiAddictionKit.logout();
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsFunction = "JavaBridge_unregisterCallback('1')";
                        Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                    }
                });
            }

            @Override
            public void onFailed(String s) {
                Log.d("11111","账号注销失败");
                AppActivity.getInstance().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure reports '0' and leaves all local state unchanged.
                        String jsFunction = "JavaBridge_unregisterCallback('0')";
                        Cocos2dxJavascriptJavaBridge.evalString(jsFunction);
                    }
                });
            }
        });
    }

    /**
     * 打开防沉迷实名认证
     */
    public static void openRealName() {
        // Real-name verification is delegated to AppActivity, and this bridge sends no script
        // callback for it.
        Log.d("11111", "android openRealName");
        AppActivity.getInstance().openRealName();
    }

}
