package com.ralnodor.whatsapp.stickers.util;

import java.util.Locale;

public class CrashlyticUtil {

    /**
     * A one-line error text for the crash log, e.g. "payment error 3: Item unavailable".
     */
    public static String getErrorTmpMsg(String where, int code, String message) {
        return String.format(Locale.US, "%s error %d: %s", where, code, message);
    }
}
