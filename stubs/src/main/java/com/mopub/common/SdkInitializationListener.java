// Stand-in for the MoPub SDK class common.SdkInitializationListener: the end of start-up.
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
