package com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.mediation.mopub.mobileads;

/**
 * MoPub's mediation adapter configuration for myTarget; MoPubAdService registers it by class name.
 */
public class MyTargetAdapterConfiguration {
}
