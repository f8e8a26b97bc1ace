/*
 * Supplies the three preference stores for dependency injection. Each static method is marked
 * ApplicationScope and builds a new implementation around the Context it is given, and the
 * matching factory classes call these methods. The private constructor means the class is never
 * instantiated and is used only through its static methods.
 */
package com.ralnodor.whatsapp.stickers.services.preferences.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferencesImpl;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferencesImpl;
import com.ralnodor.whatsapp.stickers.services.preferences.UserPropertyPref;
import com.ralnodor.whatsapp.stickers.services.preferences.UserPropertyPrefImpl;

public class PreferenceModule {

    @ApplicationScope
    static UserPropertyPref providesUserPropertyPreferences(Context context) {
        return new UserPropertyPrefImpl(context);
    }

    @ApplicationScope
    static StickersPreferences providesStickersPreferences(Context context) {
        return new StickersPreferencesImpl(context);
    }

    @ApplicationScope
    static MetricaPreferences providesMetricaPreferences(Context context) {
        return new MetricaPreferencesImpl(context);
    }

    private PreferenceModule() {
    }
}
