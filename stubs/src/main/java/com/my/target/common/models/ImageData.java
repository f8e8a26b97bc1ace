// Stand-in for the myTarget SDK class common.models.ImageData: an image of a banner.
package com.my.target.common.models;

import android.graphics.Bitmap;

public class ImageData {

    private final Bitmap bitmap;

    public ImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
