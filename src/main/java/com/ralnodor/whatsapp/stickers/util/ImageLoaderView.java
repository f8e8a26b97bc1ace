/*
 * Receives a loaded bitmap with its type string and the requesting activity and fragment.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

public interface ImageLoaderView {

    void imageLoaded(String type, Bitmap image, Activity activity, Fragment fragment);

}
