package com.ralnodor.whatsapp.stickers.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentPushReceiver  extends BroadcastReceiver { //class to receive silent push notifications
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is looked up and the result discarded; a missing extra just yields null.
        intent.getStringExtra(".extra.payload"); //payload is read but not used
    }
}
