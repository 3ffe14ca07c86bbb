/*
 * Returns the device's ANDROID_ID. When that is empty, it returns a random UUID that is generated
 * once and kept in the device_id preferences, so later calls return the same value.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            // 没有ANDROID_ID时使用保存的随机UUID
            SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                // apply() writes to disk later, but the in-memory preferences update at once, so a
                // second call in the same process already finds this id.
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }
}
