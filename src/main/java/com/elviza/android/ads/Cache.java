package com.elviza.android.ads;

import android.view.View;

import java.util.Hashtable;
import java.util.Map;

/**
 * utility class to cache views or ad objects
 */
public class Cache {
    public static final String TAG = "Cache";
    /**
     * Hashtable keeps each single get, put or remove synchronized. Keys are
     * partnerId/adUnitId/placement, so a null placement becomes the text "null".
     */
    private static final Map<String, View> viewCache = new Hashtable<String, View>();
    private static final Map<String, Wrapper> adObjectCache = new Hashtable<String, Wrapper>();

    private static class Wrapper {
        Object value;
        long timestamp, ttl;

        Wrapper(Object value, long timestamp, long ttl) {
            this.value = value;
            this.timestamp = timestamp;
            this.ttl = ttl;
        }
    }

    static void clearAll() {
        adObjectCache.clear();
        viewCache.clear();
        // Also clears the preroll video cache held elsewhere.
        InternalPreRollVideoAd.clearCache();
    }

    static int getViewCount() {
        return viewCache.size();
    }

    /**
     * get ad object from cache
     *
     * @param adUnitId  the ad unit id of the partner from which the ad was loaded
     * @param partnerId the id of the partner from which the ad was loaded
     * @param placement the placement of the ad
     * @return The ad object
     */
    public static Object getAdObject(String partnerId, String adUnitId, String placement) {
        Wrapper w = adObjectCache.get(partnerId + "/" + adUnitId + "/" + placement);

        // ttl 0 means the entry never expires. ttl is in milliseconds: with a ttl of 60000 and an
        // entry stored 70 s ago, the entry is removed and null is returned.
        if (w == null || w.ttl == 0 || (w.ttl != 0 && System.currentTimeMillis() - w.timestamp <= w.ttl)) {
            ChocolateLogger.i(TAG, "get: " + partnerId + " entry: " + (w != null ? w.value : null));
            return w != null ? w.value : null;
        } else {
            ChocolateLogger.i(TAG, "get: " + partnerId + " entry: " + w.value + " expired: " + (w.ttl / 1000));
            synchronized (adObjectCache) {
                if (adObjectCache.get(partnerId + "/" + adUnitId + "/" + placement) == w) {
                    adObjectCache.remove(partnerId + "/" + adUnitId + "/" + placement);
                }
            }
            return null;
        }
    }

    public static View getView(String partnerId, String adUnitId, String placement) {
        View w = viewCache.get(partnerId + "/" + adUnitId + "/" + placement);
        ChocolateLogger.i(TAG, "get: " + partnerId + " entry: " + w);
        return w;
    }

    /**
     * store an ad object
     *
     * @param partnerId the id of the partner from which the ad was loaded
     * @param adUnitId  the ad unit id of the partner from which the ad was loaded
     * @param placement the placement of the ad
     * @param object    the ad object
     */
    public static void putAdObject(String partnerId, String adUnitId, String placement, Object object) {
        // Timestamp and ttl 0 store an entry that never expires. A put on an existing key replaces
        // the entry.
        Wrapper previous = adObjectCache.put(partnerId + "/" + adUnitId + "/" + placement, new Wrapper(object, 0, 0));
        ChocolateLogger.i(TAG, "put: " + partnerId + " object: " + object + " previous entry: " + previous);
    }

    /**
     * store an ad object
     *
     * @param partnerId the id of the partner from which the ad was loaded
     * @param adUnitId  the ad unit id of the partner from which the ad was loaded
     * @param placement the placement of the ad
     * @param object    the ad object
     * @param ttl       time to live of the object. object will be removed after this much time passes
     */
    public static void putAdObject(String partnerId, String adUnitId, String placement, Object object, long ttl) {
        Wrapper previous = adObjectCache.put(partnerId + "/" + adUnitId + "/" + placement, new Wrapper(object, System.currentTimeMillis(), ttl));
        ChocolateLogger.i(TAG, "put: " + partnerId + " object: " + object + " previous entry: " + previous);
    }

    public static void putView(String partnerId, String adUnitId, String placement, View adView) {
        View previous = viewCache.put(partnerId + "/" + adUnitId + "/" + placement, adView);
        ChocolateLogger.i(TAG, "put: " + partnerId + " view: " + adView + " previous entry: " + previous);
    }

    /**
     * removes an ad object previously stored in the cache
     *
     * @param partnerId the id of the partner from which the ad was loaded
     * @param adUnitId  the ad unit id of the partner from which the ad was loaded
     * @param placement the placement of the ad
     * @return the removed object. will return null if nothing was removed
     */
    public static Object removeAdObject(String partnerId, String adUnitId, String placement) {
        Wrapper w = adObjectCache.remove(partnerId + "/" + adUnitId + "/" + placement);
        ChocolateLogger.i(TAG, "remove: " + partnerId + " removed entry: " + w);
        return w != null ? w.value : null;
    }

    public static View removeView(String partnerId, String adUnitId, String placement) {
        View w = viewCache.remove(partnerId + "/" + adUnitId + "/" + placement);
        ChocolateLogger.i(TAG, "remove: " + partnerId + " removed entry: " + w);
        return w;
    }
}
