/*
 * It holds one static CommonConfig whose chained setters store seconds, cents and colour strings.
 * openRealName shows a two-field dialog that marks the player checked only when both fields are
 * non-empty on confirm, and logout clears that mark.
 */
package com.antiaddiction.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for AntiAddictionKit, the anti-addiction service: it keeps the config the game sets,
 * shows a plain real-name dialog and keeps whether the player passed it. No server checks the name.
 */
public class AntiAddictionKit {
    private static final CommonConfig commonConfig = new CommonConfig();
    private static boolean realNameChecked;

    public static CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public static void logout() {
        realNameChecked = false;
    }

    public static void openRealName(Activity activity) {
        final EditText name = new EditText(activity);
        name.setHint("姓名");
        final EditText idNumber = new EditText(activity);
        idNumber.setHint("身份证号");
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(idNumber);
        new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setView(form)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        realNameChecked = !TextUtils.isEmpty(name.getText())
                                && !TextUtils.isEmpty(idNumber.getText());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Limits in seconds and in cents (fen); colours as colour strings. */
    public static class CommonConfig {
        public int gusterTime;
        public int nightStrictStart;
        public int nightStrictEnd;
        public int childCommonTime;
        public int childHolidayTime;
        public int teenPayLimit;
        public int teenMonthPayLimit;
        public int youngPayLimit;
        public int youngMonthPayLimit;
        public String dialogBackground;
        public String dialogContentTextColor;
        public String dialogTitleTextColor;
        public String dialogButtonBackground;
        public String dialogButtonTextColor;
        public String dialogEditTextColor;
        public String popBackground;
        public String popTextColor;
        public String tipBackground;
        public String tipTextColor;

        public CommonConfig gusterTime(int seconds) {
            gusterTime = seconds;
            return this;
        }

        public CommonConfig nightStrictStart(int seconds) {
            nightStrictStart = seconds;
            return this;
        }

        public CommonConfig nightStrictEnd(int seconds) {
            nightStrictEnd = seconds;
            return this;
        }

        public CommonConfig childCommonTime(int seconds) {
            childCommonTime = seconds;
            return this;
        }

        public CommonConfig childHolidayTime(int seconds) {
            childHolidayTime = seconds;
            return this;
        }

        public CommonConfig teenPayLimit(int cents) {
            teenPayLimit = cents;
            return this;
        }

        public CommonConfig teenMonthPayLimit(int cents) {
            teenMonthPayLimit = cents;
            return this;
        }

        public CommonConfig youngPayLimit(int cents) {
            youngPayLimit = cents;
            return this;
        }

        public CommonConfig youngMonthPayLimit(int cents) {
            youngMonthPayLimit = cents;
            return this;
        }

        public CommonConfig dialogBackground(String color) {
            dialogBackground = color;
            return this;
        }

        public CommonConfig dialogContentTextColor(String color) {
            dialogContentTextColor = color;
            return this;
        }

        public CommonConfig dialogTitleTextColor(String color) {
            dialogTitleTextColor = color;
            return this;
        }

        public CommonConfig dialogButtonBackground(String color) {
            dialogButtonBackground = color;
            return this;
        }

        public CommonConfig dialogButtonTextColor(String color) {
            dialogButtonTextColor = color;
            return this;
        }

        public CommonConfig dialogEditTextColor(String color) {
            dialogEditTextColor = color;
            return this;
        }

        public CommonConfig popBackground(String color) {
            popBackground = color;
            return this;
        }

        public CommonConfig popTextColor(String color) {
            popTextColor = color;
            return this;
        }

        public CommonConfig tipBackground(String color) {
            tipBackground = color;
            return this;
        }

        public CommonConfig tipTextColor(String color) {
            tipTextColor = color;
            return this;
        }
    }
}
