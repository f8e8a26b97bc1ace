package com.ralnodor.whatsapp.stickers.util;

import android.widget.TextView;

import java.lang.reflect.Field;

public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * Blank strings (only spaces) count as empty too.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Sets the text only when there is one, so a view keeps its text for a null or empty string.
     */
    public static void setText(String text, TextView textView) {
        if (textView != null && isNotNullOrEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * Null becomes "", and a trailing space is added, e.g. "Birthday" gives "Birthday ".
     */
    public static String getStrWithSpace(String str) {
        return str == null ? "" : str + " ";
    }

    /**
     * Looks a resource id up by name in an R class, e.g. getResId("go_home_text", R.string.class);
     * -1 when the class has no such field.
     */
    public static int getResId(String key, Class<?> rClass) {
        try {
            Field field = rClass.getDeclaredField(key);
            return field.getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }

    public static String replaceSlash(String str, String replacement) {
        return str == null ? "" : str.replace("/", replacement);
    }

    /**
     * Fills the %s of a translated text; a text without one is returned as it is.
     */
    public static String translateStringFormat(String format, Object... args) {
        if (format == null) return "";
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }
}
