/*
 * Keeps the app's chosen language in the default shared preferences and applies it to a Context. A
 * call to onAttach reads the saved language, falling back to a given default or to the device
 * language. It then goes through setLocale, which saves that language again and builds a Context
 * whose resources use it. getLanguage gives callers the same saved-or-device value.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Preference key under which the chosen language code is saved.
     */
    private static final String SELECTED_LANGUAGE = "_Locale.Helper.Selected.Language";
    /**
     * Returns the saved language, or the JVM default locale's language when nothing has been saved
     * yet.
     */
    public static String getLanguage(Context context) {
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    /**
     * The fallback is itself the saved-or-device language, so the result is the saved value or the
     * device language.
     */
    public static Context onAttach(Context context) {
        String lang = getPersistedData(context, getLanguage(context));
        return setLocale(context, lang);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang);
    }

    /**
     * Saving comes first, so a later getLanguage or onAttach returns this language.
     */
    public static Context setLocale(Context context, String language) {
        persist(context, language);

        return updateResources(context, language);
    }

    /**
     * Sets the process-wide default Locale and also changes the Resources object held by the
     * passed Context. The returned Context is built from the edited configuration, which also
     * carries the layout direction. Callers must use that returned Context to see the change.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // This is the Resources' own Configuration object, so setting the locale here changes it
        // in place.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        Locale locale1 = new Locale(language);
        Locale.setDefault(locale1);

        // A fresh Configuration that holds only the locale is pushed into the existing Resources.
        Configuration configuration1 = new Configuration();
        configuration1.locale = locale1;

        context.getResources().updateConfiguration(configuration1, context.getResources().getDisplayMetrics());

        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
