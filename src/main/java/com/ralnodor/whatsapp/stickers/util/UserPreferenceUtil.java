/*
 * Returns a per-install access id for favorite postcards. It reads the id from a named
 * shared-preferences store and, when none is stored yet, gets one from ConfigUtil and saves it so
 * that later calls return the same value.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Strings;

public class UserPreferenceUtil {

  private static final String USER_PREFERENCE_KEY = "user_preference_key";

  private static final String ANDROID_ID_KEY = "user_email_v2";

  public static String getAccessIdForFavoritePostcards(Context activity) {
    if (activity != null) {
      SharedPreferences sharedPreferences = PreferenceUtil.getPreferences(activity, USER_PREFERENCE_KEY);

      String uid = sharedPreferences.getString(ANDROID_ID_KEY, null);

      // A null or an empty stored value both count as missing, so an empty entry is replaced and
      // saved again.
      if (Strings.isNullOrEmpty(uid)) {
        uid = ConfigUtil.getUID(activity);
        PreferenceUtil.setString(activity, uid, USER_PREFERENCE_KEY, ANDROID_ID_KEY);
      }

      return uid;
    }
    return "emptyUID";
  }
}
