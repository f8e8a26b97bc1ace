// Stand-in for the MoPub SDK class common.privacy.PersonalInfoManager: the consent manager; no consent dialog is due here.
package com.mopub.common.privacy;

public class PersonalInfoManager {

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
    }

    public boolean showConsentDialog() {
        return false;
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
    }
}
