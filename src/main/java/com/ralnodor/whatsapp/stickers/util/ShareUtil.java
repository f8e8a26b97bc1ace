/*
 * In-memory, process-wide flag checked on resume; it is not persisted, so it reads false again
 * after a restart.
 */
package com.ralnodor.whatsapp.stickers.util;

public class ShareUtil {
    private static boolean needToOpenShareOnResume = false;

    public static void setNeedToOpenShareOnResume(boolean needOpenOnResume) {
        needToOpenShareOnResume = needOpenOnResume;
    }

    public static boolean needToOpenShareOnResume() {
        return needToOpenShareOnResume;
    }
}
