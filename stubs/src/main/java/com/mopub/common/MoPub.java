// Stand-in for the MoPub SDK class common.MoPub: the SDK start; it serves no ad.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {

    private static boolean initialized;
    private static final PersonalInfoManager personalInfoManager = new PersonalInfoManager();

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // Set at once here; the real SDK sets it only after its asynchronous start-up finishes.
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
        }
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
