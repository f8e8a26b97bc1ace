/*
 * Saves and reads a Uri string kept in preference file "currentRoot" under key "deeplink".
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.net.Uri;

public class SubsPreferenceUtil {
    public static final String CURRENT_ROOT_KEY = "currentRoot";
    public static final String KEY = "deeplink";

    public static void resetPrevView(Context context) {
        // Storing null removes the key, so getPrevView then parses the "" default.
        PreferenceUtil.setString(context, null, CURRENT_ROOT_KEY, KEY);
    }

    public static Uri getPrevView(Context context) {
        return  Uri.parse(PreferenceUtil.getString(context, CURRENT_ROOT_KEY, KEY));
    }
}
