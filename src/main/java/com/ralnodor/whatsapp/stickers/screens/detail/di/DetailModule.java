/*
 * Builds the objects for the postcard detail screen: a files-directory path, the DetailModel, the
 * DetailPresenter, two grid adapters and the Postcard itself, each method tagged with
 * DetailFragmentScope. By type, the String path from providesGifFileDirs matches the fileDirs
 * parameter of providesDetailModel, and a DetailModel matches the model parameter of
 * providesDetailPresenter. The DetailFragment supplies the Postcard, acts as callback for both
 * adapters and provides their host activity. It must therefore hold its postcard and be attached
 * when these methods run.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailModel;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import app.model.Postcard;

/**
 * A plain holder of provider methods; the factory classes in this package keep a DetailModule
 * instance and call these methods on it.
 */
public class DetailModule {

    /**
     * Postcards per grid column; multiplied by the column count to give the size passed to
     * DetailModel.
     */
    private final static int POSTCARDS_SIZE = 12;

    @DetailFragmentScope
    String providesGifFileDirs(Context mContext) {
        // Context.getFilesDir() is the app's private internal storage directory, so downloaded
        // media stays out of shared storage and needs no storage permission.
        return mContext.getFilesDir().getPath();
    }

    @DetailFragmentScope
    DetailModel providesDetailModel(PostcardApi api,
                                    NetworkService networkService,
                                    String fileDirs,
                                    Context mContext,
                                    AppPerformanceService performanceService,
                                    int numberOfColumn) {
        // The last argument is the column count times POSTCARDS_SIZE, e.g. 3 columns give 3 * 12 =
        // 36 and 2 columns give 24.
        return new DetailModel(api, networkService, fileDirs, mContext,
                performanceService, numberOfColumn * POSTCARDS_SIZE);
    }

    @DetailFragmentScope
    DetailPresenter providesDetailPresenter(DetailModel model,
                                            NetworkService networkService,
                                            Context context,
                                            DialogManager dialogManager,
                                            ShareService shareService) {
        return new DetailPresenter(model, networkService,
                context, dialogManager, shareService);
    }

    @DetailFragmentScope
    PostcardAdapter providesPostcardsAdapter(DetailFragment callback,
                                             ImageLoader mGlide,
                                             Integer mNumberOfColumns,
                                             Context mContext,
                                             ScheduleExecutorService executorService) {
        // Builds the animations-package adapter with the fragment as callback, two null arguments
        // and the flag true; callback.getActivity() is read at call time and is null if the
        // fragment is not yet attached.
        return new PostcardAdapter(callback, mGlide, mNumberOfColumns, null, null,
                callback.getActivity(), mContext, true, executorService);
    }

    /**
     * The return type is fully qualified because the home package has its own PostcardAdapter with
     * the same simple name as the one imported above; it also gets the fragment as callback and
     * true as its second argument.
     */
    @DetailFragmentScope
    com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter providesAdapter(DetailFragment callback,
                                                                              ImageLoader imageLoader,
                                                                              Integer numberOfColumn,
                                                                              Context context,
                                                                              ActivityLogService logService) {
        return new com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter(
                callback, true, imageLoader, numberOfColumn, context, logService);
    }

    @DetailFragmentScope
    Postcard providesPostcard(DetailFragment fragment) {
        // Reads the postcard from the fragment each time this runs, so the fragment must already
        // hold its postcard.
        return fragment.getPostcard();
    }
}
