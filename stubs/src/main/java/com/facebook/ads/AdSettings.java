// Stand-in for the Facebook Audience Network class AdSettings: test settings, kept and unused.
package com.facebook.ads;

import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Test devices and test mode are stored but never read here, and the debugger call does nothing.
 */
public class AdSettings {

    private static final Set<String> testDevices = new HashSet<>();
    private static boolean testMode;

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }

    public static void addTestDevices(Collection<String> deviceHashes) {
        testDevices.addAll(deviceHashes);
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void turnOnSDKDebugger(Context context) {
    }
}
