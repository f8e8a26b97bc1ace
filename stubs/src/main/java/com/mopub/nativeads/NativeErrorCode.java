// Stand-in for the MoPub SDK class nativeads.NativeErrorCode: native error codes.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL(3), UNSPECIFIED(0);

    private final int intCode;

    NativeErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
