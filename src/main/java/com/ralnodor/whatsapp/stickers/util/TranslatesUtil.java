/*
 * Resolves UI text and the active app language. translate tries the server translation map from
 * ConfigUtil first, then a string resource of the same name in the app language, then the key
 * itself. setupAppLanguage picks appLang from the saved choice or the device language, checked
 * against the configured language list. Two mappings convert between the app's language codes and
 * Java locale codes.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;
import java.util.Locale;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.Language;

import io.reactivex.subjects.PublishSubject;

public class TranslatesUtil {

    /**
     * PublishSubject delivers only to current subscribers, so anyone subscribing after an emission
     * misses it.
     */
    public static PublishSubject<Boolean> changeLangEvent = PublishSubject.create();
    public static PublishSubject<Boolean> isConfigInit = PublishSubject.create();

    private static String appLang = "en";

    public static List<Language> getLanguages() {
        return ConfigUtil.getConfigData().getLanguages();
    }

    public static String getAppLang() {
        return appLang;
    }

    public static String translate(String key, Context context) {
        return ConfigUtil.getConfigData().getTranslates().get(key) != null
                ? (String) ConfigUtil.getConfigData().getTranslates().get(key)
                : localeTranslate(key, context);
    }

    private static String localeTranslate(String translateKey,  Context context) {
        if (context == null) {
            return translateKey;
        }

        // Example: appLang "sp" becomes locale "es"; the copied Configuration lets this one lookup
        // use that locale without changing the context's own settings.
        Locale locale = new Locale(convertISOAppLang(getAppLang()));
        int resId = StringUtil.getResId(translateKey, R.string.class);

        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        CharSequence translateText = resId == -1 ? null : context.createConfigurationContext(config).getText(resId);

        return translateText != null ? translateText.toString() : translateKey;
    }

    public static PublishSubject<Boolean> getChangeLangEvent() {
        return changeLangEvent;
    }

    public static PublishSubject<Boolean> isConfigInit() {
        return isConfigInit;
    }

    public static void setupAppLanguage(Context context)  {
        String appSettingsLangKey = LangPreferenceUtil.getAppSettingsLang(context);

        if (!StringUtil.isNotNullOrEmpty(appSettingsLangKey)) {
            appSettingsLangKey = getOSLang();
        }

        // A non-empty list means the code must appear in it, else English is used; an empty list
        // accepts the code as is. Example: saved "" and device "de", with "de" listed, gives "de"
        // and returns without writing; if "de" is unlisted, "en" is saved.
        appLang = (getLanguages().isEmpty()) ? appSettingsLangKey : "en";

        for(Language lang: getLanguages()) {
            if (lang.getLangKey().equals(appSettingsLangKey)) {
                appLang = appSettingsLangKey;
                return;
            }
        }
        LangPreferenceUtil.setAppSettingsLang(context, appLang);
    }

    private static String convertISOAppLang(String appLang) {
        String langCode;
        switch(appLang) {
            case "ua":
                langCode ="uk";
                break;
            case "sp":
                langCode ="es";
                break;
            case "id":
                langCode = "in";
                break;
            case "zh-rTW":
                langCode = "zh";
                break;
            default:
                langCode = appLang;
        }
        return langCode;
    }

    /**
     * Inverse of convertISOAppLang for the four special codes; every Chinese device maps to
     * "zh-rTW".
     */
    static String getOSLang() {
        String langCode;
        switch (Locale.getDefault().getLanguage()) {
            case "uk":
                langCode = "ua";
                break;
            case "es":
                langCode = "sp";
                break;
            case "in":
                langCode = "id";
                break;
            case "zh":
                langCode = "zh-rTW";
                break;
            default:
                langCode = Locale.getDefault().getLanguage();
        }
        return langCode;
    }
}
