/*
 * Holds the keys used to pass subscription data and screen type between components, plus a static
 * flag that records whether the subscription view is currently open.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

public class SubscriptionConst {

    public static final String DISABLE_BTN = "disableAds";
    public static final String SUBS_KEY = "subsKey";
    public static final String TYPE_KEY = "typeKey";
    public static final String STICKERS_PAGE = "sticker";

    /**
     * Static, so one value is shared by every caller in the process until someone resets it.
     */
    private static boolean openSubsViewIsRunning = false;

    public static boolean openSubsViewIsRunning() {
        return openSubsViewIsRunning;
    }

    public static void setOpenSubsViewIsRunning(boolean isOpen) {
        SubscriptionConst.openSubsViewIsRunning = isOpen;
    }
}
