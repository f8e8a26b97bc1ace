// Stand-in for Google's native-ads template style (com.google.android.ads.nativetemplates.NativeTemplateStyle).
package com.google.android.ads.nativetemplates;

/**
 * Only the two text sizes are kept; the template's other style options are absent here.
 */
public class NativeTemplateStyle {

    private float primaryTextSize;
    private float secondaryTextSize;

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withPrimaryTextSize(float size) {
            styles.primaryTextSize = size;
            return this;
        }

        public Builder withSecondaryTextSize(float size) {
            styles.secondaryTextSize = size;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
