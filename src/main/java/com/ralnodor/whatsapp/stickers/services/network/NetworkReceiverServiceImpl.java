/*
 * Listens for system connectivity-change broadcasts for one Activity and switches its StateLayout
 * between a no-network state and a refresh. registerReceiver drops any earlier receiver, then
 * builds a fresh filter and receiver bound to the given activity and layout. The needToRestart
 * flag lasts across broadcasts: it records that a disconnect was seen, so only the first connected
 * broadcast after it triggers a refresh. Call unregisterReceiver with the same activity when it
 * goes away.
 */
package com.ralnodor.whatsapp.stickers.services.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

public class NetworkReceiverServiceImpl implements NetworkReceiverService {

    private final NetworkService networkService;

    private static final String CONN_CHANGE_OPT = "android.net.conn.CONNECTIVITY_CHANGE";

    private BroadcastReceiver receiver;
    private IntentFilter intentFilter;

    /**
     * Set on every disconnect broadcast, even while the app is paused, and cleared only once a
     * refresh has actually run. For example, disconnect while paused, then reconnect while paused:
     * the flag stays true, so the refresh happens on the first connected broadcast after resuming.
     * registerReceiver does not reset it.
     */
    private boolean needToRestart = false;

    public NetworkReceiverServiceImpl(final NetworkService networkService){
        this.networkService = networkService;
    }

    private void initIntentFilter(){
        intentFilter = new IntentFilter(CONN_CHANGE_OPT);
        intentFilter.addAction(CONN_CHANGE_OPT);
    }

    private void initReceiver(Activity activity, StateLayout stateLayout){
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (activity != null) {
                    if (networkService.isConnToNetwork()) {
                        if (needToRestart && !MainActivity.isAppPaused) {
                            setInternetConnState(true, stateLayout, activity);
                            needToRestart = false;
                        }
                    } else{
                        if(!MainActivity.isAppPaused) {
                            setInternetConnState(false, stateLayout, activity);
                        }
                        needToRestart = true;
                    }
                }
            }
        };
    }

    /**
     * Acts only when both arguments are non-null. Connected calls StateLayout.refresh, and
     * disconnected shows the no-network state built by NetworkState.
     */
    private void setInternetConnState(boolean isInternetConn, StateLayout stateLayout, Activity activity){
        if(activity != null && stateLayout != null) {
            if (isInternetConn) {
                stateLayout.refresh();
            } else {
                stateLayout.setState(NetworkState.createNoNetworkState());
            }
        }
    }

    @Override
    public void registerReceiver(StateLayout stateLayout, Activity activity){
        if(activity != null && stateLayout != null) {
            // Drops a receiver left from an earlier call, so repeated registrations on this
            // instance don't stack receivers.
            unregisterReceiver(activity);

            initIntentFilter();
            initReceiver(activity, stateLayout);

            if (receiver != null && intentFilter != null) {
                // A failed registration is printed and swallowed, leaving no receiver active and
                // nothing thrown to the caller.
                try {
                    activity.registerReceiver(receiver, intentFilter);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void unregisterReceiver(Activity activity){
        if(activity != null && receiver != null) {
            try {
                // Android throws IllegalArgumentException when the receiver is not registered with
                // this activity, for example on a second unregister. The catch swallows it, and
                // the receiver field is kept, so a later call tries again.
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
