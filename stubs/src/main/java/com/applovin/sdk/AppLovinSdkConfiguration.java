// Stand-in for the AppLovin MAX SDK class sdk.AppLovinSdkConfiguration: the start-up configuration; consent does not apply here.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    public ConsentDialogState getConsentDialogState() {
        return ConsentDialogState.DOES_NOT_APPLY;
    }

    public enum ConsentDialogState {
        UNKNOWN, APPLIES, DOES_NOT_APPLY
    }
}
