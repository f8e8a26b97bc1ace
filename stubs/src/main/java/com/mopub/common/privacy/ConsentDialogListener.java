// Stand-in for the MoPub SDK class common.privacy.ConsentDialogListener: the consent dialog load callbacks.
package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

public interface ConsentDialogListener {

    void onConsentDialogLoaded();

    void onConsentDialogLoadFailed(MoPubErrorCode errorCode);
}
