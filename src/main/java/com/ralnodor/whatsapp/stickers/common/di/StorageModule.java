/*
 * Supplies the app's SharedPreferences, opened under a fixed file name in private mode so other
 * apps cannot read them.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;

public class StorageModule {
    private static final String PREF_NAME = "cardapp";

    @ApplicationScope
    SharedPreferences providesSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
