// Stand-in for the MoPub SDK class nativeads.GooglePlayServicesAdRenderer: the Google native renderer.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
    }
}
