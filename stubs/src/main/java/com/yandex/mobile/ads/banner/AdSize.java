// Stand-in for the Yandex Mobile Ads SDK class banner.AdSize: a flexible banner size.
package com.yandex.mobile.ads.banner;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
