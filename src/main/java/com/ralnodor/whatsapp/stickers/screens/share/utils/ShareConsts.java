/*
 * Share preference key prefixes plus a process-wide clicked flag; ShareItem sets the flag to true
 * when it loads a nonzero count, and no code here resets it.
 */
package com.ralnodor.whatsapp.stickers.screens.share.utils;

public class ShareConsts {
    public static final String COUNT_FIELD = "count-";
    public static final String DATE_FIELD = "date-";
    public static final int RESOLVE_INFO_NUMBER = 0;
    public static final String SHARE_FIELD = "share";
    public static final String SMS_PACK = "vnd.android-dir/mms-sms";
    private static boolean itemIsClicked = false;

    public static boolean itemIsClicked() {
        return itemIsClicked;
    }

    public static void setItemIsClicked(boolean itemIsClicked) {
        ShareConsts.itemIsClicked = itemIsClicked;
    }
}
