package com.ralnodor.whatsapp.stickers.util;

/**
 * Fixed answers in place of remote config values. The event must not be null, because a switch on
 * a null String throws NullPointerException.
 */
public class RC {
    /**
     * Check whether an action is allowed
     * @param event name of the remote config
     * @return true, if action is allowed
     */
    public static boolean allowAction(String event) {
        // Only these three events are refused. Any other name is allowed.
        switch (event) {
            case "forced_popup":
            case "navigation_view_middle_button":
            case "animations_on_first_page":
                return false;
            default:
                return true;
        }

    }

    /**
     * Get int config
     * @param event name of the remote config
     * @return Int position
     */
    public static int getIntValue(String event){
        // Unlisted names give 0.
        switch (event) {
            case "subcategories_banner_position":
                return 2;
            default:
                return 0;
        }
    }
}
