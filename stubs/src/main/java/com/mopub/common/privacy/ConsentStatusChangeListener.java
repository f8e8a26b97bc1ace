// Stand-in for the MoPub SDK class common.privacy.ConsentStatusChangeListener: consent changes.
package com.mopub.common.privacy;

public interface ConsentStatusChangeListener {

    void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus,
                              boolean canCollectPersonalInformation);
}
