/*
 * Static wrappers over one FirebaseCrashlytics instance fetched on first use; logException records
 * a non-fatal report and log adds a message line.
 */
package com.ralnodor.whatsapp.stickers.services.firebase.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsUtils {
    private static final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    public static void logException(Exception e) {
        crashlytics.recordException(e);
    }

    public static void log(String message) {
        crashlytics.log(message);
    }

}
