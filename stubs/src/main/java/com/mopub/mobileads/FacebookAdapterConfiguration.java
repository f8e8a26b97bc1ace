// Stand-in for the MoPub SDK class mobileads.FacebookAdapterConfiguration: the Facebook mediation adapter (only its class name is used).
package com.mopub.mobileads;

public class FacebookAdapterConfiguration {
}
