package com.tgcenter.unified.sdk.api;

import android.content.Context;

import com.nefarian.privacy.policy.PrivacyPolicyHelper;

/**
 * Stand-in for TGCenter, the ad network's unified SDK: here it only answers whether the player has
 * agreed to the policy, as the consent dialog (PrivacyPolicyHelper) stored it.
 */
public class TGCenter {

    public static boolean isUserAgreePolicy(Context context) {
        return PrivacyPolicyHelper.consent(context).getBoolean(PrivacyPolicyHelper.KEY_USER_AGREE, false);
    }

    public static void clearCache(Context context) {
        PrivacyPolicyHelper.consent(context).edit().clear().apply();
    }
}
