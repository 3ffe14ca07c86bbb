/*
 * Every dialog is posted to the main looper. Agreeing stores true under KEY_USER_AGREE in
 * "privacy_policy" before calling onUserAgree, and each document dialog has only a title and an OK
 * button.
 */
package com.nefarian.privacy.policy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for TGCenter's consent dialog and its two documents. The dialogs are plain ones, shown on
 * the main looper whatever thread asks; agreeing stores the consent in SharedPreferences.
 */
public class PrivacyPolicyHelper {
    public static final String KEY_USER_AGREE = "user_agree_policy";

    private final Context context;
    private final IPrivacyPolicyCallback callback;

    private PrivacyPolicyHelper(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
    }

    public static SharedPreferences consent(Context context) {
        return context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    public void showDialog() {
        show(new AlertDialog.Builder(context)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        consent(context).edit().putBoolean(KEY_USER_AGREE, true).apply();
                        callback.onUserAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onUserDisagree();
                    }
                }));
    }

    public void jumpToUserAgreement() {
        showDocument("用户协议");
    }

    public void jumpToPrivacyPolicy() {
        showDocument("隐私政策");
    }

    private void showDocument(String title) {
        show(new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, null));
    }

    private void show(final AlertDialog.Builder dialog) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private IPrivacyPolicyCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder callback(IPrivacyPolicyCallback callback) {
            this.callback = callback;
            return this;
        }

        public PrivacyPolicyHelper build() {
            return new PrivacyPolicyHelper(this);
        }
    }
}
