/*
 * Keeps process-wide static state about the user's previous page, meaning its action type and
 * parent id, along with scroll positions keyed by page. The getters and setters share keys built
 * as type + "_" + id, so setPrevPage and setPrevPageId must run before
 * setLastVisibleItemBeforeScroll or getLastVisibleItemBeforeScroll if those calls are to use the
 * current page. When a position is missing, the getters return -1.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog;

import com.ralnodor.whatsapp.stickers.util.PageUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UserLogUtil {

    /**
     * The key is the current lastActionType and lastActionParentId joined by "_", and a null part
     * becomes the text "null".
     */
    private static final Map<String, Integer> lastVisibleItemBeforeScroll = new HashMap<>();
    /**
     * The key is built from the explicit action type and id passed in, not from the previous-page
     * fields.
     */
    private static final Map<String, Integer> firstPosition = new TreeMap<>();
    private static String lastActionType;
    private static String lastActionParentId;

    public static String getPrevPage() {
        // Returns an empty string instead of null before any page is set.
        return lastActionType == null ? "" : lastActionType;
    }

    public static String getPrevAction(int childrenCount) {
        // Example: a stored value of 9 and a childrenCount of 12 gives type + "Scroll". With
        // nothing stored the limit is -1, so any count of 0 or more counts as a scroll.
        return childrenCount > getLastVisibleItemBeforeScroll() ? lastActionType + "Scroll" : lastActionType;
    }

    public static String getPrevPageId() {
        return lastActionParentId == null ? "" : lastActionParentId;
    }

    public static Integer getLastVisibleItemBeforeScroll() {
        Integer lastVisibleItemPosition = lastVisibleItemBeforeScroll.get(lastActionType + "_" + lastActionParentId);
        return lastVisibleItemPosition != null ? lastVisibleItemPosition : -1;
    }

    public static Integer getFirstPosition(String actionType, String actionTypeId) {
        Integer firstVisibleItemPosition = firstPosition.get(actionType + "_" + actionTypeId);
        return firstVisibleItemPosition != null ? firstVisibleItemPosition : -1;
    }

    public static void setPrevPage(String lastActionType) {
        UserLogUtil.lastActionType = lastActionType;
    }

    public static void setPrevPageId(String lastActionParentId) {
        UserLogUtil.lastActionParentId = lastActionParentId;
    }

    public static void setLastVisibleItemBeforeScroll(int lastVisibleItemPosition) {
        // Stores the given position minus one, so passing 10 stores 9.
        lastVisibleItemBeforeScroll.put(lastActionType + "_" + lastActionParentId, lastVisibleItemPosition - 1);
    }

    public static void setFirstPosition(String actionType, String actionTypeId, int firstVisibleItemPosition) {
        // On the postcard detail page no first position is recorded, and any earlier value is
        // kept.
        if (!PageUtil.isPostcardDetailPage())
            firstPosition.put(actionType + "_" + actionTypeId, firstVisibleItemPosition);
    }
}
