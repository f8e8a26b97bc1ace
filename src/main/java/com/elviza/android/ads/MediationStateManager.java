/*
 * Tracks which partner and ad type pairs have a request outstanding, in one static map from the
 * joined key to the start time. Callers mark a request started or finished with
 * setAdRequestInProgress2, or clear a list of mediators at once with clearAdRequestInProgress2.
 * isAdRequestInProgress answers queries and drops entries older than the timeout as it goes. Each
 * read or write of the map is synchronized on the map itself.
 */
package com.elviza.android.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MediationStateManager {
    private static final String TAG = "MediationStateManager";

    /**
     * Entries older than 45 seconds count as not in progress.
     */
    private static final long REQUEST_TIMEOUT_MS = 45000;

    private static Map<String, Long> inProgressRequests = new HashMap<>(128);

    static void setAdRequestInProgress2(String partnerName, String adType, boolean inProgress) {
        synchronized (inProgressRequests) {
            if (inProgress) {
                ChocolateLogger.d(TAG, "setAdRequestInProgress(true) " + partnerName + adType);
                // The key is the plain concatenation of partner name and ad type, so "vungle" and
                // "banner" give "vunglebanner"; a second start for the same key overwrites its
                // start time.
                inProgressRequests.put(partnerName + adType, System.currentTimeMillis());
            } else {
                ChocolateLogger.d(TAG, "setAdRequestInProgress(false) " + partnerName + adType);
                inProgressRequests.remove(partnerName + adType);
            }
        }
    }

    static void clearAdRequestInProgress2(List<Mediator> mediators, String adType) {
        if (null == mediators || mediators.isEmpty()) {
            return;
        }

        try {
            // An exception from any mediator ends the loop, and the remaining mediators' entries
            // stay until they time out.
            for (int i = 0; i < mediators.size(); i++) {
                Mediator mediator = mediators.get(i);
                MediationStateManager.setAdRequestInProgress2(MediatorUtils.getPartnerName(mediator), adType, false);
                ChocolateLogger.e(TAG, "clearAdRequestInProgress() " + MediatorUtils.getPartnerName(mediator) + " adType: " + adType);
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "clearAdRequestInProgress() failed: ", e);
        }
    }

    public static boolean isAdRequestInProgress(String partnerName, String adType) {
        synchronized (inProgressRequests) {
            Long startTime = inProgressRequests.get(partnerName + adType);
            if (null == startTime) {
                ChocolateLogger.d(TAG, "isAdRequestInProgress(false) " + partnerName + adType);
                return false; // no current requests
            } else if (System.currentTimeMillis() - startTime > REQUEST_TIMEOUT_MS) {
                inProgressRequests.remove(partnerName + adType);
                ChocolateLogger.d(TAG, "isAdRequestInProgress(false) timeout: " + partnerName + adType);
                return false; // abort stuck requests
            }
            ChocolateLogger.d(TAG, "isAdRequestInProgress(true) " + partnerName + adType);
            return true;
        }
    }
}
