package com.prirato.sdk.core.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prirato.sdk.core.u.Logger;

/**
 * Opened by a posted notification: opens the app with the notification's entry id and finishes.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String entryId = getIntent().getStringExtra("entry_id");
        Logger.log("Notification", "open entry: " + entryId);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.putExtra("entry_id", entryId);
            startActivity(launch);
        }
        finish();
    }
}
