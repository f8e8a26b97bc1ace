/*
 * Displays one postcard thumbnail and opens its detail page after a click. bind loads the image
 * and passes a ThumbView built from the progress bar, the error image and the image view. A click
 * stores the postcard in selectedPostcard and starts postcardDetailsTimer with this holder as
 * listener. onTimerTaskFinish then passes that postcard to detailCallback, clears Glide's memory
 * cache and, for related lists, sends a remote log event.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.screens.animations.ThumbView;
import com.ralnodor.whatsapp.stickers.screens.home.items.ContentItem;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.GlideApp;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.TaskTimer;

public class PostcardViewHolder extends BaseViewHolder<ContentItem> implements TaskTimer.TaskTimerInterface {

    @BindView(R.id.postcard_image)
    ImageView postcardImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * One timer per holder, reused for every click on whichever postcard is bound at the time.
     */
    private TaskTimer postcardDetailsTimer = new TaskTimer();

    private DetailCallback detailCallback;
    private HeaderCallback headerCallback;
    private ImageLoader imageLoader;
    /**
     * Holds the postcard from the last click, because onTimerTaskFinish receives only the page
     * name.
     */
    private Postcard selectedPostcard;
    private boolean related;
    private ActivityLogService logService;


    public PostcardViewHolder(View view, DetailCallback detailCallback, HeaderCallback headerCallback,
                              ImageLoader imageLoader, boolean related, ActivityLogService logService) {
        super(view);
        ButterKnife.bind(this, view);
        this.detailCallback = detailCallback;
        this.headerCallback = headerCallback;
        this.imageLoader = imageLoader;
        this.related = related;
        this.logService = logService;
    }

    @Override
    public void bind(ContentItem item) {
        Postcard postcard = (Postcard) item.getData();
        progressBar.setVisibility(View.VISIBLE);
        imageLoader.loadThumbsImg(postcardImage, postcard.getImage(),
                new ThumbView(progressBar, itemView.findViewById(R.id.postcard_error_image), postcardImage), R.drawable.placeholder_grey);
        postcardImage.setContentDescription(postcard.getTitle());
        postcardImage.setOnClickListener(v -> {
            selectedPostcard = postcard;
            // The page name depends on related: POSTCARD_FIELD for similar-postcard lists,
            // HOME_FIELD otherwise.
            postcardDetailsTimer.startTimer(this, related ? GlobalConst.POSTCARD_FIELD : GlobalConst.HOME_FIELD);
        });
    }


    @Override
    public void onTimerTaskFinish(String prevPage) {
        detailCallback.postcardCallback(selectedPostcard, prevPage);
        if(itemView.getContext() != null) {
           // Clears Glide's in-memory image cache once the detail page has been requested.
           GlideApp.get(itemView.getContext()).clearMemory();
        }
        if (related) {
            String textActionFromRemoteLog = "openAnimationPageFromSimilar";
            logService.logToRemoteProviders(textActionFromRemoteLog);
        }
    }
}
