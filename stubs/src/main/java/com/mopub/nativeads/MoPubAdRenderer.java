// Stand-in for the MoPub SDK class nativeads.MoPubAdRenderer: a native renderer.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
