/*
 * Binds one postcard grid cell from a ContentItem. The constructor builds a ThumbView from the
 * progress bar, the error image and the postcard image. bind passes that ThumbView to
 * ImageLoader.loadThumbsImg as the target of the thumbnail load. A tap reads the adapter the cell
 * is currently bound to. Only then does it write the item's position into the postcard and call
 * DetailCallback.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.animations.items.ContentItem;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import app.model.Postcard;

/**
 * Postcard grid cell: thumbnail with progress and error views. A tap, when the executor throttle
 * lets it, opens the detail with the postcard's list position and the adapter's page type.
 */
public class PostcardViewHolder extends BaseViewHolder<ContentItem> {
    private final ImageView postcardImage;
    private final ProgressBar progressBar;
    private final ThumbView thumbView;
    private final DetailCallback detailCallback;
    private final ImageLoader imageLoader;
    private final ScheduleExecutorService executorService;

    public PostcardViewHolder(View view, DetailCallback detailCallback, ImageLoader imageLoader,
                              ScheduleExecutorService executorService) {
        super(view);
        postcardImage = view.findViewById(R.id.postcard_image);
        progressBar = view.findViewById(R.id.progressBar);
        // ThumbView receives all three views, so the image loader can switch between progress,
        // error and image through one object.
        thumbView = new ThumbView(progressBar, view.findViewById(R.id.postcard_error_image), postcardImage);
        this.detailCallback = detailCallback;
        this.imageLoader = imageLoader;
        this.executorService = executorService;
    }

    @Override
    public void bind(ContentItem item) {
        Postcard postcard = item.getData();
        // A recycled cell may have hidden the progress bar.
        progressBar.setVisibility(View.VISIBLE);
        // placeholder_grey fills the image while the thumbnail loads.
        imageLoader.loadThumbsImg(postcardImage, postcard.getImage(), thumbView, R.drawable.placeholder_grey);
        // The postcard title becomes the image's accessibility description.
        postcardImage.setContentDescription(postcard.getTitle());
        postcardImage.setOnClickListener(v -> {
            // getBindingAdapter() is null when the holder is not bound, and it may belong to
            // another adapter type. In either case the instanceof check fails and the tap is
            // ignored.
            if (executorService.waitForExecutor() && getBindingAdapter() instanceof PostcardAdapter) {
                // The position is copied onto the shared Postcard object at tap time, so the
                // detail screen sees the item's current list position.
                postcard.setPosition(item.getPosition());
                detailCallback.postcardCallback(postcard, ((PostcardAdapter) getBindingAdapter()).getPageType());
            }
        });
    }
}
