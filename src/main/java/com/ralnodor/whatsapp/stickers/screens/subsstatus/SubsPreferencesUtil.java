/*
 * Stores the subscription payment status as a single int, under a fixed preference name and key,
 * through PreferenceUtil. Each getter and setter is a static one-line delegate.
 */
package com.ralnodor.whatsapp.stickers.screens.subsstatus;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public class SubsPreferencesUtil {
    private static String PREF_KEY = "subsPrefKey";
    private static String SUBS_KEY = "subsStatusKey";

    public static int getSubsPaymentStatus(Context context) {
        // Reads the value stored by setSubsPaymentStatus under the same two names.
        return PreferenceUtil.getInt(context, PREF_KEY, SUBS_KEY, true);
    }

    public static void setSubsPaymentStatus(Context context, Integer status) {
        PreferenceUtil.setInt(context, status, PREF_KEY, SUBS_KEY);
    }
}
