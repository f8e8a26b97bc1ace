/*
 * Keeps the user id as one string entry through PreferenceUtil, addressed by a fixed key and name
 * pair shared by the getter and setter.
 */
package com.ralnodor.whatsapp.stickers.services.preferences;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public class MetricaPreferencesImpl implements MetricaPreferences {
    private final Context mContext;

    /**
     * Public, so other code can address the same entry. Changing either value leaves ids already
     * stored under the old pair unread.
     */
    public static final String METRICA_PREF_KEY = "metricaPrefKey";
    public static final String METRICA_USER_ID_PREF_NAME = "metricaUserIdPrefName";

    public MetricaPreferencesImpl(Context context) {
        mContext = context;
    }

    @Override
    public String getAppMetricaUserId() {
        return PreferenceUtil.getString(mContext, METRICA_PREF_KEY, METRICA_USER_ID_PREF_NAME);
    }

    @Override
    public void setAppMetricaUserId(String userId) {
        PreferenceUtil.setString(mContext, userId, METRICA_PREF_KEY, METRICA_USER_ID_PREF_NAME);
    }
}
