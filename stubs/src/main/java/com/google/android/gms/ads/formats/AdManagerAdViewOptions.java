// Stand-in for the Google Mobile Ads SDK class formats.AdManagerAdViewOptions: options the loader takes.
package com.google.android.gms.ads.formats;

public class AdManagerAdViewOptions {

    public static class Builder {
        public AdManagerAdViewOptions build() {
            return new AdManagerAdViewOptions();
        }
    }
}
