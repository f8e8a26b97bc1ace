/*
 * Persists the first-open time as one long through PreferenceUtil's date helpers, under a fixed
 * key and name pair used by both the getter and the setter.
 */
package com.ralnodor.whatsapp.stickers.services.preferences;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public final class UserPropertyPrefImpl implements UserPropertyPref {

    private final Context mContext;

    private final String USER_PROPERTY_PREF_KEY = "userPropertyPrefKey";
    private final String USER_PROPERTY_PREF_NAME = "userPropertyPrefName";

    public UserPropertyPrefImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public long getFirstUserOpenTime() {
        return PreferenceUtil.getDate(mContext, USER_PROPERTY_PREF_KEY, USER_PROPERTY_PREF_NAME);
    }

    @Override
    public void setFirstUserOpenTime(final long date) {
        // Each call replaces the stored value. Nothing here keeps the earliest time, so callers
        // must check the getter first to preserve it.
        PreferenceUtil.setDate(mContext, date, USER_PROPERTY_PREF_KEY, USER_PROPERTY_PREF_NAME);
    }
}
