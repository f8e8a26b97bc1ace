// Stand-in for the MoPub SDK class common.logging.MoPubLog: log levels.
package com.mopub.common.logging;

public class MoPubLog {

    public enum LogLevel {
        DEBUG, INFO, NONE
    }
}
