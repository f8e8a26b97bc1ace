// Stand-in for the myTarget SDK class nativeads.banners.NativePromoBanner: the content of a native banner.
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

public class NativePromoBanner {

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getAgeRestrictions() {
        return null;
    }

    public String getAdvertisingLabel() {
        return null;
    }

    public String getCtaText() {
        return null;
    }

    public ImageData getImage() {
        return null;
    }

    public ImageData getIcon() {
        return null;
    }
}
