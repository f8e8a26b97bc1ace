/*
 * Keeps the user's chosen app language and an auto-detect flag in the "cardapp" preference file,
 * and on first use adopts the device language when it is supported. initLanguage reads both
 * values, may write both, then has TranslatesUtil apply the language.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;

public class LangPreferenceUtil {

    public static final String PREF_FILE_NAME = "cardapp";
    private static final String APP_SETTINGS_LANG_KEY = "APP_SETTINGS_LANG";
    private static final String AUTO_DETECT_LANGUAGE = "AUTO_DETECT_LANGUAGE";

    public static String getAppSettingsLang(Context context) {
        return PreferenceUtil.getString(context, PREF_FILE_NAME, APP_SETTINGS_LANG_KEY);
    }

    /**
     * Runs only while no language is saved and auto-detect has never fired. Example: a device set
     * to Spanish gives "sp", which is listed, so "sp" is saved, applied and the flag set. English,
     * or an unlisted code such as "ua", saves nothing, so the same check repeats on the next call.
     */
    public static void initLanguage(Context context) {
        if (getAppSettingsLang(context).isEmpty() && !isAutoDetectLanguage(context)) {
            // The device language in the app's own codes ("es" becomes "sp", "uk" becomes "ua").
            String langCode = TranslatesUtil.getOSLang();

            if (!langCode.equals("en") && isLanguageSupportedByAPI(langCode)) {
                setAppSettingsLang(context, langCode);
                TranslatesUtil.setupAppLanguage(context);
                setAutoDetectLanguage(context, true);
            }
        }
    }

    public static boolean isAutoDetectLanguage(Context context) {
        return PreferenceUtil.getBoolean(context, PREF_FILE_NAME, AUTO_DETECT_LANGUAGE);
    }

    private static String[] supportedLanguagesByApi = new String[]{
            "ru","en","sp","pt","fr","de","it","id","ro","bn","fil","hi","ja","ko","ms","pl","tr","vi", "zh-rTW"
    };

    private static boolean isLanguageSupportedByAPI(String languageCode) {
        for (String lang : supportedLanguagesByApi) {
            if (lang.equals(languageCode)){
                return true;
            }
        }
        return false;
    }

    public static void setAppSettingsLang(Context context, String langCode) {
        PreferenceUtil.setString(context, langCode, PREF_FILE_NAME, APP_SETTINGS_LANG_KEY);
    }

    public static void setAutoDetectLanguage(Context context, boolean value) {
        PreferenceUtil.setBoolean(context, value, PREF_FILE_NAME, AUTO_DETECT_LANGUAGE);
    }
}
