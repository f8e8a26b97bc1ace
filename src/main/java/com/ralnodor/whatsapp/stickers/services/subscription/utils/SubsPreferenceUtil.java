/*
 * Keeps subscription status and a saved return deep link in shared preferences, plus an in-memory
 * copy of the status. The billing result path writes the flag to memory, SubscriptionConsts and
 * storage and pushes the next check time forward; the cache path restores the flag from storage
 * without touching that time. The deep link entry is written by three setters and read back as a
 * Uri by getPrevView.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.utils;

import android.content.Context;
import android.net.Uri;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.date.DateUtils;

import java.util.Calendar;

public class SubsPreferenceUtil {
    private static final String SUBSCRIPTION_CHECK_KEY = "SUBSCRIPTION_CHECK_KEY";
    public static final String KEY = "deeplink";
    public static final String CURRENT_ROOT_KEY = "currentRoot";
    private static final String SUBSCRIPTION_VAL_KEY = "SUBSCRIPTION_VAL_KEY";
    private static final String PREF_KEY = "subsPrefKey";
    /**
     * Holds false until setSubscriptionFromBillingRes or setSubscriptionFromCache runs.
     */
    private static boolean subscribed;

    public static Uri getPrevView(Context context) {
        return Uri.parse(
                PreferenceUtil.getString(
                        context,
                        CURRENT_ROOT_KEY,
                        KEY
                )
        );
    }

    public static boolean isSubscribed() {
        return subscribed;
    }

    public static boolean needToCheckSubscription(Context context) {
        // True when no check was stored yet (getDate would read a missing key as now) or once the
        // stored next-check time lies in the past.
        return !PreferenceUtil.getPreferences(context, PREF_KEY).contains(SUBSCRIPTION_CHECK_KEY)
                || PreferenceUtil.getDate(context, PREF_KEY, SUBSCRIPTION_CHECK_KEY) < Calendar.getInstance().getTime().getTime();
    }

    public static void resetPrevView(Context context) {
        PreferenceUtil.setString(
                context,
                null,
                CURRENT_ROOT_KEY,
                KEY
        );
    }

    public static void setDeepLinkForReset(Context context) {
        PreferenceUtil.setString(
                context,
                "restart",
                CURRENT_ROOT_KEY,
                KEY
        );
    }

    public static void setPrevView(Context context) {
        PreferenceUtil.setString(
                context,
                "https://deeplink-host.example/" + MainConfigs.getCurrentRoot(),
                CURRENT_ROOT_KEY,
                KEY
        );
    }

    public static void setSubsCheckDate(Context context) {
        // The buffer is 1 in dev mode and 30 otherwise, in whatever unit
        // DateUtils.getCurrentTimeWithBuffer applies; needToCheckSubscription compares against
        // this stored time.
        PreferenceUtil.setDate(
                context,
                DateUtils.getCurrentTimeWithBuffer(
                        MainConfigs.isDevMode()
                                ? 1
                                : 30
                ),
                PREF_KEY,
                SUBSCRIPTION_CHECK_KEY
        );
    }

    public static void setSubscriptionFromBillingRes(Context context, boolean subscribed) {
        // Both in-memory flags are set before storing, so readers in this process see the new
        // value even before the preference write.
        SubsPreferenceUtil.subscribed = subscribed;
        SubscriptionConsts.SUBSCRIBED = subscribed;

        // Every billing answer, true or false, defers the next check.
        setSubsCheckDate(context);

        PreferenceUtil.setBoolean(context,
                subscribed,
                PREF_KEY,
                SUBSCRIPTION_VAL_KEY
        );

        LogUtil.d(
                "SUBSCRIPTION",
                "Set subscription response from Google Billing: " + subscribed
        );
    }

    public static void setSubscriptionFromCache(Context context) {
        LogUtil.d(
                "SUBSCRIPTION",
                "Set subscription from cache"
        );

        // The stored flag is read without checking the check date, and
        // SubscriptionConsts.SUBSCRIBED is updated to match.
        subscribed = PreferenceUtil.getBoolean(context,
                PREF_KEY,
                SUBSCRIPTION_VAL_KEY
        );
        SubscriptionConsts.SUBSCRIBED = subscribed;
    }
}
