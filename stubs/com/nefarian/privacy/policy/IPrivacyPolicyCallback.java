package com.nefarian.privacy.policy;

/**
 * Stand-in for the consent dialog's callback.
 */
public interface IPrivacyPolicyCallback {
    void onUserAgree();

    void onUserDisagree();
}
