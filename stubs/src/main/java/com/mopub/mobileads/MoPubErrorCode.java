// Stand-in for the MoPub SDK class mobileads.MoPubErrorCode: error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL(3), UNSPECIFIED(0);

    private final int intCode;

    MoPubErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
