/*
 * Holds the data side of the postcard detail screen. It fetches one postcard's info and a list of
 * similar postcards over Retrofit, and downloads the postcard's media file to local storage.
 * Network requests are enqueued asynchronously and report back through LoadInterface or
 * LoadDataInterface callbacks, with failures wrapped in NetworkState. The in-flight calls and the
 * downloader are kept in fields so cleanUp can cancel them together. PostcardDownloader receives
 * this object as both its file callback and its progress callback: storeFile records the finished
 * file, and updateProgress forwards percentages to the listener set by setOnProgressListener.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.mvp;

import android.annotation.SuppressLint;
import android.content.Context;

import app.model.Postcard;

import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.screens.detail.FileLoaderProgressCallBack;
import com.ralnodor.whatsapp.stickers.screens.detail.ImageDownloadCallback;
import com.ralnodor.whatsapp.stickers.screens.detail.PostcardDownloader;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.date.DateUtils;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import java.io.File;
import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.ralnodor.whatsapp.stickers.net.response.PostcardPageResponse;
import com.ralnodor.whatsapp.stickers.net.response.PostcardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailModel extends PostcardsModel implements ImageDownloadCallback, FileLoaderProgressCallBack {
    private final NetworkService networkService;
    private final String fileDirs;
    private final PostcardApi api;
    private PostcardDownloader loader;
    /**
     * Set only by storeFile and cleared by loadMediaFile, so it is null before any download
     * finishes and while a new one runs.
     */
    private File mediaFile;
    /**
     * Paging state for similar postcards, changed only through setSimilarPostcards and read
     * through the getters below.
     */
    private List<Postcard> similarPostcards;
    private int totalSimilarPostcards;
    private int totalSimilarPostcardsTotalPages;
    private int similarPostcardsPage;
    /**
     * Kept so cleanUp can cancel the request; only the most recent call of each kind is held.
     */
    private Call<PostcardPageResponse> similarPostcardsCall;
    private Call<PostcardResponse> postcardInfo;
    private DetailModel.OnGifLoadingListener onGifLoadingListener;

    public DetailModel(PostcardApi api,
                NetworkService networkService,
                String fileDirs,
                Context mContext, AppPerformanceService performanceService, int postcardsSize) {
        super(api,mContext,postcardsSize,performanceService);
        this.api = api;
        this.networkService = networkService;
        this.fileDirs = fileDirs;
    }

    /**
     * Cancels whatever downloader and calls are held; a cancelled Retrofit call still reports
     * through onFailure, so the related callback receives onFails.
     */
    void cleanUp() {
        if (loader != null) loader.cancel();
        if (postcardInfo != null) postcardInfo.cancel();
        if (similarPostcardsCall != null) similarPostcardsCall.cancel();
    }

    @SuppressLint("SimpleDateFormat")
    public void freshLoad(LoadInterface<Postcard> callback,
                          String postcardFullId) {

        // When offline the method returns without touching the callback, so the caller receives
        // neither success nor failure.
        if(!networkService.isConnToNetwork()) return;

        postcardInfo = api.getPostcardInfo(postcardFullId);
        postcardInfo.enqueue(new Callback<PostcardResponse>() {
            @Override
            public void onResponse(Call<PostcardResponse> call,
                                   Response<PostcardResponse> response) {
                // An unsuccessful HTTP response becomes a NetworkState built from the response;
                // otherwise the postcard is taken from body.data.postcard.
                if(!NetworkUtil.isSuccessful(response)){
                    callback.onFails(new NetworkState(response, true));
                } else
                    callback.onSuccess(response.body().getData().getPostcard());
            }

            @Override
            public void onFailure(Call<PostcardResponse> call,
                                  Throwable t) {
                // Transport failures carry the request link formatted from postcardFullId,
                // together with the throwable.
                callback.onFails(new NetworkState(getRequestLink(postcardFullId),t));
            }
        });
    }

    public List<Postcard> getSimilarPostcards() {
        return similarPostcards;
    }

    public void getSimilarPostcards(String categoryFullSlug, LoadDataInterface<List<Postcard>> callback) {

        // Without a category slug, the general list (the home page) is requested. Both variants
        // ask for page 1 with 20 postcards.
        similarPostcardsCall = categoryFullSlug == null ?
                api.getHomePostcards(1, 20, DateUtils.getDate(), DateUtils.getTime()) :
                api.getPostcardsByCategory(categoryFullSlug, 20, 1);

        similarPostcardsCall.enqueue(new Callback<PostcardPageResponse>() {
            @Override
            public void onResponse(Call<PostcardPageResponse> call,
                                   Response<PostcardPageResponse> response) {
                PostcardPageResponse body = response.body();
                if(!NetworkUtil.isSuccessful(response)){
                    callback.onFails(new NetworkState(response, true));
                } else {
                    List<Postcard> cards = ListUtil.safe(body.getData().getPostcards());
                    // The list goes only to the callback and is not stored; a caller who needs it
                    // later must pass it to setSimilarPostcards.
                    callback.onSuccess(cards);
                }
            }

            @Override
            public void onFailure(Call<PostcardPageResponse> call,
                                  Throwable t) {
                // Transport failures are tagged with the similar-postcards API constant instead of
                // a formatted link.
                callback.onFails(new NetworkState(ErrorLogConsts.SIMILAR_POSTCARDS_API, t, false));
            }
        });
    }

    public int getSimilarPostcardsPage() {
        return similarPostcardsPage;
    }

    public int getSimilarPostcardsTotalPages() {
        return totalSimilarPostcardsTotalPages;
    }

    /**
     * Returns the same field as getStoredMediaFile; both give null until the current download has
     * been stored.
     */
    public File getStoredGif() {
        return mediaFile;
    }

    public File getStoredMediaFile() {
        return mediaFile;
    }

    public int getTotalSimilarPostcards() {
        return totalSimilarPostcards;
    }



    /**
     * Resets mediaFile and cancels any earlier downloader first, so at most one downloader is held
     * and the getters return null until the new file arrives through storeFile.
     */
    public void loadMediaFile(String postcardSlug, String postcardMediaUrl, Runnable onGifSaveRunnable) {
        mediaFile = null;
        if (loader != null) loader.cancel();
        loader = new PostcardDownloader(fileDirs, postcardMediaUrl, postcardSlug, this, this);
        loader.execute(onGifSaveRunnable);
    }

    void setOnProgressListener(DetailModel.OnGifLoadingListener onGifLoadingListener) {
        this.onGifLoadingListener = onGifLoadingListener;
    }

    public void setSimilarPostcards(List<Postcard> similarPostcards,
                                    int totalSimilarPostcards,
                                    int totalSimilarPostcardsTotalPages,
                                    int similarPostcardsPage) {
        this.similarPostcards = similarPostcards;
        this.totalSimilarPostcards = totalSimilarPostcards;
        this.totalSimilarPostcardsTotalPages = totalSimilarPostcardsTotalPages;
        this.similarPostcardsPage = similarPostcardsPage;
    }

    /**
     * Fills postcardFullId into the ErrorLogConsts.POSTCARDS_WITHOUT_OPTS_API format string; used
     * only in freshLoad's failure path.
     */
    private String getRequestLink(String postcardFullId){
        return String.format(ErrorLogConsts.POSTCARDS_WITHOUT_OPTS_API, postcardFullId);
    }

    @Override
    public void storeFile(File file) {
        this.mediaFile = file;
    }

    @Override
    public void updateProgress(int progress) {
        // Progress is dropped when no listener has been set.
        if(onGifLoadingListener != null) onGifLoadingListener.onLoadingProgress(progress);
    }

    /**
     * Receives the download progress passed through updateProgress, unchanged from what
     * PostcardDownloader reports.
     */
    interface OnGifLoadingListener {
        void onLoadingProgress(int percents);
    }
}
