// Stand-in for the Yandex Mobile Ads SDK class common.AdRequestError: a load error (code and description).
package com.yandex.mobile.ads.common;

public class AdRequestError {

    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /** (Stand-in helper) the error every load reports here. */
    public static AdRequestError noFill() {
        return new AdRequestError(NO_FILL, "Ad request completed successfully, but there are no ads available.");
    }
}
