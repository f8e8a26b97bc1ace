/*
 * Declares a lookup of the current process name and a check for the AdMob mode.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.content.Context;

public interface GoogleAdHelper {
    String getProcessName(Context context);

    boolean isAdMob(String mode);
}
