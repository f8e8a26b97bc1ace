package com.elviza.android.ads;

import android.content.Context;

/**
 * Utility class to fire the various trackers associated with an event.
 */

class VASTTrackerHelper {

    private Context context;
    private static final String TAG = "VASTTrackerHelper";

    /**
     * Constructor.
     * @param context The current context.
     */
    VASTTrackerHelper(Context context) {
        this.context = context;
    }

    /**
     * Fires all URL trackers.
     * @param trackers The URLs to track.
     * @return Always null.
     */
    private Void fireTrackers(String... trackers) {
        // Null or empty input fires nothing.
        if (trackers != null && trackers.length > 0) {
            LVDOAdUtil.log(TAG, "Tracker URL Size : " + trackers.length);
            for (String tracker : trackers) {
                // Each tracker has its own try, so one failed URL does not stop the rest.
                try {
                    // Template fields are filled in before the GET.
                    tracker = ChocolateAdUrlBuilder.fillTemplate(tracker, context);
                    LVDOAdUtil.executeHttpGet(tracker, "chocolate", null);
                } catch (Exception e) {
                    LVDOAdUtil.log(TAG, "Tracker Exception : " + e);
                }
            }
        }
        return null;
    }

    /**
     * Asynchronously fires all URL trackers.
     * @param trackers The URLs to track.
     */
    void fireTrackersInBackground(final String... trackers) {
        // The requests run on a worker thread, off the caller's thread.
        LVDOAdUtil.runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                fireTrackers(trackers);
            }
        });

    }

}
