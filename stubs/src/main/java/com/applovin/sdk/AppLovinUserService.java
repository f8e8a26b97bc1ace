// Stand-in for the AppLovin MAX SDK class sdk.AppLovinUserService: the consent dialog; none is shown here, it is dismissed at once.
package com.applovin.sdk;

import android.app.Activity;

public class AppLovinUserService {

    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
