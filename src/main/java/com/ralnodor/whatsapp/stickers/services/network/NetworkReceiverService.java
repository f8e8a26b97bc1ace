/*
 * Contract for attaching a connectivity-change listener that updates a StateLayout for an
 * Activity, and for detaching it.
 */
package com.ralnodor.whatsapp.stickers.services.network;

import android.app.Activity;

import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

public interface NetworkReceiverService {
    void registerReceiver(StateLayout stateLayout, Activity activity);
    void unregisterReceiver(Activity activity);
}
