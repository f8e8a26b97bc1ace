// Stand-in for the MoPub SDK class mobileads.GooglePlayServicesAdapterConfiguration: the Google mediation adapter (only its class name is used).
package com.mopub.mobileads;

public class GooglePlayServicesAdapterConfiguration {
}
