/*
 * Wraps Glide to load the app's images: grid thumbnails, category icons, round images, bitmaps
 * handed to callbacks, and detail media shown behind a blurred preview. Each loader starts a Glide
 * request bound to the stored context or to the view, sets a placeholder and an error image, and
 * reports results through listeners. Those are the ThumbView not-found flags, the DetailFragment
 * state, or the small callback interfaces declared here. downloadBitmapResource and
 * stopDownloadRequest share the requestManager field so that late bitmap results can be dropped.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import app.model.PostcardMedia;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.animations.ThumbView;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;

/**
 * Image loader tool
 */
public class ImageLoader {
    /**
     * Set only by downloadBitmapResource. Once stopDownloadRequest sets it to null, pending bitmap
     * results are ignored.
     */
    private RequestManager requestManager;
    private static final int PLACEHOLDER = R.drawable.placeholder_grey;

    /**
     * Specifies the connection timeout value in milliseconds.
     */
    private static final int TIMEOUT = 120000;

    /**
     * May be null; loadImage, loadMediaFileInto and loadRoundImage check for that before starting
     * a request.
     */
    private final Context mContext;

    public interface BitmapLoaderListener {
        void onResourceReady(Bitmap resource);
    }

    public interface DrawableLoaderListener {
        void onResourceReady();
    }

    public ImageLoader(Context context) {
        mContext = context;
    }

    /**
     * Load image from a link or a file
     *
     * @param view         image view
     * @param resourceId   image link or file
     * @param thumb        thumb view marked when the image is not found
     * @param placeholder  place holder to use
     * @param callBack     drawable loader call back
     */
    public void loadImage(final ImageView view, final Object resourceId, final ThumbView thumb, final int placeholder, final DrawableLoaderListener callBack) {
        // Only String links and File objects, and only with a context, go through Glide. Null or
        // any other type, such as a Uri or a resource id, just shows the placeholder.
        if ((resourceId instanceof String || resourceId instanceof File) && mContext != null) {
            Glide.with(mContext)
                    .load(resourceId)
                    .timeout(TIMEOUT)
                    .listener(new RequestListener<Drawable>() {
                        // Logs the failing resource and flags the thumb as not found. Returning
                        // false lets Glide still show the error drawable.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.d("FailedURL", resourceId.toString());
                            setNotFoundView(thumb, true);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callBack != null) {
                                callBack.onResourceReady();
                            }

                            // Success clears any earlier not-found mark on the same thumb.
                            setNotFoundView(thumb, false);
                            return false;
                        }
                    })
                    .error(placeholder)
                    .placeholder(placeholder)
                    .thumbnail(1f)
                    .into(view);
        } else {
            showPlaceholder(view, placeholder);
        }
    }

    /**
     * Updates the sticker flag when the thumb is already marked as a missing sticker, and the
     * postcard flag otherwise. A null thumb is ignored.
     */
    private void setNotFoundView(ThumbView thumb, boolean notFound) {
        if (thumb != null) {
            if (thumb.isNotFoundSticker()) {
                thumb.setNotFoundSticker(notFound);
            } else {
                thumb.setNotFoundPostcard(notFound);
            }
        }
    }

    /**
     * Load image from a link or a file
     *
     * @param view         image view
     * @param resourceId   image link or file
     * @param thumb        thumb view marked when the image is not found
     * @param placeholder  place holder to use
     */
    public void loadImage(final ImageView view, final Object resourceId, final ThumbView thumb, final int placeholder) {
        // Same as the five-argument form, with a callback that does nothing.
        loadImage(view, resourceId, thumb, placeholder, () -> {
        });
    }

    /**
     * Load item icon
     * Method loads the placeholder when the icon name is empty, otherwise loads the icon from server.
     *
     * @param view      - Image view to load icon to
     * @param iconImage - Icon image to check skip loading from server or not
     */
    public void loadItemIcon(ImageView view, String iconImage) {
        // Uses the view's own context, so it does not depend on the context this loader was built
        // with.
        RequestManager requestManager = Glide.with(view.getContext());

        // A null or empty name shows the local placeholder without any network request.
        if (!StringUtil.isNotNullOrEmpty(iconImage)) {
            requestManager.load(R.drawable.category_icon_placeholder)
                    .into(view);
        } else {
            // The icon name is formatted into the pattern returned by
            // StorageUtil.getCategoryMenuImgUri().
            requestManager.load(String.format(StorageUtil.getCategoryMenuImgUri(), iconImage))
                    .error(R.drawable.category_icon_placeholder)
                    .placeholder(R.drawable.category_icon_placeholder)
                    .into(view);
        }
    }

    public void downloadBitmapResource(String imageUrl, final BitmapLoaderListener listener) {
        // Stores the manager so that stopDownloadRequest can null it and stop the listener call
        // below.
        requestManager = Glide.with(mContext);
        requestManager.asBitmap()
                .load(imageUrl)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        // Failures are not reported; the listener is called only on success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (requestManager != null) {
                            listener.onResourceReady(resource);
                        }

                        // Returning true marks the result as handled, so Glide does not pass it on
                        // to the target created by submit.
                        return true;
                    }
                })
                .submit();
    }

    /**
     * Turns off both the disk cache and the memory cache, so each media load reads the file again.
     */
    private RequestOptions getRequestOptions() {
        return RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    public void loadMediaFileInto(final ImageView mediaIv, File mediaFile, final PostcardMedia media, final DetailFragment detailFragment, String blurImage) {
        // A null media, fragment, view or context ends the call with no request; the file and the
        // blur link are not checked.
        if (media == null
                || detailFragment == null
                || mediaIv == null
                || mContext == null) {
            return;
        }

        Glide.with(mContext)
                .load(mediaFile)
                .timeout(TIMEOUT)
                .thumbnail(getBlurredThumb(blurImage, mContext))
                .placeholder(R.drawable.placeholder_grey)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        String url = "";

                        if (media.getMediaUri() != null) {
                            url = media.getMediaUri().toString();
                        }

                        // A failed load puts the detail screen into the media-file-not-found
                        // state.
                        detailFragment.setState(NetworkState.createMediaFileNotFoundState());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // On success, the detail screen hides its progress and not-found views and
                        // enables sharing.
                        detailFragment.hideGifProgress();
                        detailFragment.hideNotFound();
                        detailFragment.enableShareButton(true);
                        return false;
                    }
                })
                .apply(getRequestOptions())
                .into(mediaIv);
    }

    public void loadThumbsImg(ImageView imageView, String imageName, final ThumbView mThumb, int placeholder) {
        // The image name is appended to the thumbnail base from StorageUtil.getThumbsJpgUri(),
        // then loaded like any other String link.
        String url = StorageUtil.getThumbsJpgUri() + imageName;
        loadImage(imageView, url, mThumb, placeholder, () -> {
        });
    }

    public void loadRoundImage(ImageView imageView, String imageUrl, int cornersRadius) {
        // Returns without a request for a null view, a null or empty link, or a null context.
        if (imageView == null || !StringUtil.isNotNullOrEmpty(imageUrl) || mContext == null) {
            return;
        }

        Glide.with(mContext)
                .load(imageUrl)
                .timeout(TIMEOUT)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failures are logged both to Logcat and to LogUtil under the
                        // "thumbNotFound" key.
                        Log.d("FailedURL", imageUrl);
                        LogUtil.d("thumbNotFound", imageUrl);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .placeholder(R.drawable.placeholder_circle)
                .error(R.drawable.placeholder_circle)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornersRadius)))
                .into(imageView);
    }

    public void showPlaceholder(ImageView view, int placeholder) {
        if (view != null) {
            // Glide.with(view) ties the request to the view's lifecycle; a null view does nothing.
            Glide.with(view).load(placeholder).into(view);
        }
    }

    public RequestBuilder<Drawable> getBlurredThumb(String blurImage, Context context) {
        // Blurs with radius 15 and sampling 1, so the image is not scaled down before blurring.
        // The result may be cached on disk and in memory.
        return Glide.with(context)
                .load(blurImage)
                .timeout(TIMEOUT)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 1)))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).skipMemoryCache(false))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Glide memory is cleared through StorageUtil after the blurred thumb
                        // either fails or succeeds.
                        StorageUtil.clearGlideMemory(context);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        StorageUtil.clearGlideMemory(context);
                        return false;
                    }
                });
    }

    public void stopDownloadRequest() {
        // Only clears the field; the bitmap listener in downloadBitmapResource checks it and skips
        // delivery.
        requestManager = null;
    }
}
