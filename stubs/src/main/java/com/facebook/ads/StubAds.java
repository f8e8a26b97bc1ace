// Stand-in for the Facebook Audience Network class StubAds: (not an SDK class) the shared no-fill report of these stand-ins.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class StubAds {

    private StubAds() {
    }

    /** Every load ends in "no fill", told on the main thread like the SDK does. */
    static void reportNoFill(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
