// Stand-in for the AppLovin MAX SDK class sdk.AppLovinPrivacySettings: the user's consent flag.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    private static boolean hasUserConsent;

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }
}
