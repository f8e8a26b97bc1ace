// Stand-in for the MoPub SDK class common.privacy.ConsentStatus: consent states.
package com.mopub.common.privacy;

public enum ConsentStatus {
    EXPLICIT_YES("explicit_yes"), EXPLICIT_NO("explicit_no"), UNKNOWN("unknown");

    private final String value;

    ConsentStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
