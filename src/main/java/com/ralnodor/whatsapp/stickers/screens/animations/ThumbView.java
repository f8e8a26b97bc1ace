/*
 * Groups a progress bar, an error image and the main image for one thumbnail and switches their
 * visibility together.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ThumbView {
    private final ProgressBar progressBar;
    private final ImageView errorView;
    private final ImageView imgView;

    public ThumbView(ProgressBar progressBar, ImageView errorView, ImageView imgView) {
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.imgView = imgView;
    }

    public void setNotFoundPostcard(boolean isNotFound) {
        // Does nothing unless all three views are non-null. Otherwise it always hides the progress
        // bar and shows exactly one of the error image (when not found) or the main image.
        if (progressBar != null && errorView != null && imgView != null) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(isNotFound ? View.VISIBLE : View.GONE);
            imgView.setVisibility(isNotFound ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isNotFoundSticker() {
        return false;
    }

    public void setNotFoundSticker(boolean isNotFound) {

    }
}
