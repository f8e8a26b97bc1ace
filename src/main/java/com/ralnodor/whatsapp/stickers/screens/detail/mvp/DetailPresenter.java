/*
 * Runs the postcard detail screen: it loads a postcard, fetching its info first when only a slug
 * is known, downloads its media through the model, fills a list of similar postcards and drives
 * sharing. The model reports download progress back through onLoadingProgress, which hands the GIF
 * to the view at 100. Sharing goes from openShareDialog to a popup posted after 200 ms, then a
 * one-second timer in runFakeLoader, then an interstitial ad whose callback calls shareImage.
 * ShareService's in-progress flag is shared state that blocks a second share flow until the timer
 * path or destroyShareProgressDialog clears it.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.mvp;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.Postcard;
import app.model.PostcardMedia;
import app.model.PostcardPage;
import com.ralnodor.whatsapp.stickers.MainConfigs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.gifsendpopup.GifSendDialog;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.NativeAdsGenerateUtils;
import com.ralnodor.whatsapp.stickers.util.PageUtil;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.io.File;
import java.util.List;


/**
 * Registered with the model in loadPostcard, so download progress arrives in onLoadingProgress.
 */
public class DetailPresenter extends BasePresenter<DetailView> implements DetailModel.OnGifLoadingListener {

    private DetailView detailView;
    private final DetailModel model;
    private final ShareService shareService;
    private final NetworkService networkService;
    private GifSendDialog gifDialogInstances;

    private final Context mContext;

    private final DialogManager dialogManager;

    /**
     * Holds the pending delayed share-dialog post so a repeated tap can remove it before posting
     * again; the runnable sets the handler back to null once it runs.
     */
    private Handler shareDialogHandler = null;
    private Runnable openShareDialog = null;

    /**
     * Kept so destroyShareProgressDialog can cancel a running loader; it stays null until the
     * first share of media that is already stored.
     */
    private CountDownTimer shareTimer;
    private static final int COMPLETE_100 = 100;

    public DetailPresenter(DetailModel model, NetworkService networkService,
                           Context mContext, DialogManager dialogManager,
                           ShareService shareService) {
        this.model = model;
        this.networkService = networkService;
        this.mContext = mContext;
        this.dialogManager = dialogManager;
        this.shareService = shareService;
    }

    /**
     * True when nothing needs downloading: the media is a still image, or the stored GIF's file
     * name contains the postcard's image name; a null on either side makes the name test false.
     */
    private boolean alreadyLoaded() {
        File mediaFile = this.model.getStoredGif();
        String mediaFileName = mediaFile != null ? mediaFile.getName() : null;
        String postcardGifName = (view != null && view.getPostcard() != null) ?
                view.getPostcard().getImage() : null;
        return needToShowGifOrJpg() || (mediaFileName != null && postcardGifName != null
                && mediaFileName.contains(postcardGifName));
    }

    // Before the click the progress creeps up to about half; afterwards it steps up to 100.
    @SuppressWarnings("all")
    private int getLoaderPercent(final int TIME, int currentPercent, final int SEC_PER_TICK,
                                 boolean isPreClick, int tick, long sec, int incPercent) {
        // Elapsed milliseconds, since millisUntilFinished counts down toward zero.
        final long sekKeep = TIME - sec;

        int loadedPercent = 0;
        // With the values openShareDialog passes (1000 ms, 100 ms ticks) this is 10 ticks, and the
        // pre-click branch holds the last two at 50.
        int tickAmount = TIME / SEC_PER_TICK;
        if (isPreClick) {
            tickAmount = tickAmount - 2;
            if (tick < tickAmount) {
                // Example: with 600 ms remaining, 400 / 1000 = 0.4, and 0.4 * 54 = 21.6, truncated
                // to 21 percent.
                final float amount = (float) (sekKeep / (float) TIME);
                loadedPercent = (int) (amount * 54.0);
            } else {
                loadedPercent = 50;
            }
        } else {
            // Pre-decrement: with 10 ticks, ticks 0 to 8 add incPercent to the current value and
            // tick 9 onward reports 100.
            if (tick < --tickAmount) {
                loadedPercent = currentPercent + incPercent;
            } else {
                loadedPercent = COMPLETE_100;
            }
        }
        return loadedPercent;
    }

    private void loadPostcard(Postcard postcard) {
        // Records the slug globally before any loading starts.
        MainConfigs.setCurrentPostcardSlug(postcard.getFullSlug());
        // Set before the download starts so its progress reaches onLoadingProgress.
        model.setOnProgressListener(DetailPresenter.this);
        if (view != null) {
            view.setState(NetworkState.createSuccessState());
            view.showGifProgress();
            // Sharing is disabled while the media downloads.
            view.enableShareButton(false);
        }

        if (getView() != null) {
            logOpenPostcardToRemoteProviders(postcard);
            getView().showFragmentLayout();
            getView().showDataLayout();
            getView().setBlurThumbIntoBigPostcard();
        }
        if (getMedia() != null) {
            // The empty callback leaves completion handling to onLoadingProgress.
            model.loadMediaFile(getMedia().getFileName(), getMedia().getMediaUri().toString(),
                    () -> {
                    });
        }
    }

    private void logOpenPostcardToRemoteProviders(Postcard postcard) {
    }

    private void openFileLoader() {
        // No popup opens when the view has no fragment activity or no dialog manager was given.
        FragmentActivity activity = UIUtil.getFragmentActivity(view);
        if (dialogManager != null && activity != null) {
            dialogManager.openPopup(activity.getSupportFragmentManager(),
                    GifSendDialog.newInstance(), "GIF_SEND");
        }
    }

    // Drives the share dialog's progress display, then shows an interstitial ad before sharing.
    @SuppressWarnings("all")
    private void runFakeLoader(final int time,
                               final int secPerTick,
                               boolean isPreClick,
                               final int startPercent,
                               final int val) {
        // One-element arrays let the anonymous timer update the tick count and the running
        // percent.
        final int[] tick = {0};
        final int[] totalPercent = {startPercent};

        if (!shareService.isInProgressShareLoader()) {
            shareService.setInProgressShareLoader(true);
        }

        shareTimer = new CountDownTimer(time, secPerTick) {

            public void onTick(long millisUntilFinished) {

                // Leaving the detail page mid-count stops the timer and tears down the dialog and
                // the model through cleanUp.
                if (PageUtil.isPostcardDetailPage()) {

                    totalPercent[0] = getLoaderPercent(time,
                            totalPercent[0],
                            secPerTick,
                            isPreClick,
                            tick[0],
                            millisUntilFinished,
                            val);

                    gifDialogInstances = GifSendDialog.newInstance();
                    if (gifDialogInstances.isAdded()) {
                        gifDialogInstances.setupButtons(totalPercent[0]);
                    }

                    // A post-click run ends on its first tick: it clears the flag, shows an
                    // interstitial and cancels the timer, so onFinish never fires for it.
                    if (!isPreClick) {

                        shareService.setInProgressShareLoader(false);
                        if (getView() != null) {
                            PhUtils.showInterstitialAd(UIUtil.getActivity(getView()));
                        }
                        this.cancel();
                    }
                    ++tick[0];
                } else {
                    cleanUp();
                }
            }

            public void onFinish() {
                // Only a pre-click run reaches sharing: after the ad closes it clears the flag,
                // removes the dialog and shares the stored file.
                if (isPreClick && getView() != null) {
                    PhUtils.showInterstitialAdWithCallback(UIUtil.getActivity(getView()),
                            () -> {
                                shareService.setInProgressShareLoader(false);
                                destroyShareProgressDialog();

                                shareImage();
                            });
                }
            }
        }.start();
    }

    private void setLoadingSimilarPostcardsState() {
        if (getView() != null) {
            // Clears old results and shows the spinner before the request, so a failure leaves an
            // empty list with the spinner hidden again.
            getView().getPostcardsAdapter().clearData();
            if (getView().getPostcardsLoader() != null) {
                getView().getPostcardsLoader().setVisibility(View.VISIBLE);
            }
            getView().getPostcardsAdapter().notifyDataSetChanged();
        }
    }

    public void cleanUp() {
        destroyShareProgressDialog();
        model.cleanUp();
    }

    public void destroyShareProgressDialog() {
        // Does nothing until a share timer has been created, so the flag is only cleared here once
        // a timed share has run.
        if (shareTimer != null) {
            shareTimer.cancel();
            dismissShareProgressDialog();
            shareService.setInProgressShareLoader(false);
        }
    }

    public void dismissShareProgressDialog() {
        GifSendDialog gifSend = GifSendDialog.newInstance();
        if (gifSend.isAdded()) {
            gifSend.dismissAllowingStateLoss();
        }
    }

    public void freshLoad(Postcard postcard) {
        // A deep-linked postcard carries only its slug, so its info is fetched before it loads.
        if (postcard.getImage() == null) {
            // The fetched postcard is put on the view before loadPostcard, because getMedia reads
            // the media from the view's postcard.
            model.freshLoad(new LoadInterface<Postcard>() {
                @Override
                public void onSuccess(Postcard result) {
                    if (view != null) {
                        view.setPostcard(result);
                        loadPostcard(result);
                        getSimilarPostcards(result);
                    }
                }

                @Override
                public void onFails(NetworkState state) {
                    if (view != null) {
                        // On failure only the error state is shown; similar postcards are not
                        // requested.
                        view.setState(state);
                    }
                }
            }, postcard.getFullSlug());
            return;
        }
        loadPostcard(postcard);
        getSimilarPostcards(postcard);
    }

    public PostcardMedia getMedia() {
        // Null when there is no view or no postcard; loadPostcard checks for that before
        // downloading.
        return getView() != null && getView().getPostcard() != null ?
                getView().getPostcard().getMediaFile() : null;
    }

    public DetailModel getModel() {
        return model;
    }

    public void getSimilarPostcards(Postcard postcard) {
        setLoadingSimilarPostcardsState();
        model.getSimilarPostcards(postcard.getCategoryFullSlug(),
                new LoadDataInterface<List<Postcard>>() {
                    @Override
                    public void onFails(NetworkState networkState) {
                        if (getView() != null && getView().getPostcardsLoader() != null) {
                            getView().getPostcardsLoader().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(List<Postcard> result) {
                        // Any exception while storing or showing the results is sent to
                        // Crashlytics and the local log instead of escaping the callback.
                        try {
                            model.setSimilarPostcards(result, 20, 1, 1);
                            if (getView() != null) {
                                if (getView().getPostcardsLoader() != null) {
                                    getView().getPostcardsLoader().setVisibility(View.GONE);
                                }
                                loadNativeAds(result, 20, 1, 1);
                                getView().setPostcards(result, 20, 1, 1);
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            LogUtil.logException(e);
                        }
                    }
                });
    }

    public File getStoredMediaFile() {
        return model != null ? model.getStoredMediaFile() : null;
    }

    public DetailView getView() {
        // Caches the last non-null view, so calls made after the base view field is cleared still
        // reach it.
        if (view != null)
            detailView = view;
        return detailView;
    }

    public void loadNativeAds(List<Postcard> postcards, int limit, int page, int totalPages) {
        NativeAdsGenerateUtils.loadNativeAds(0);
    }

    public void loadParentPostcards(String slug, int limit, int totalPages) {
        // Fetches only while pages remain, and a current page below limit jumps straight to limit
        // first; failures are ignored.
        if (model.getCurrentPage() < totalPages) {
            if (model.getCurrentPage() < limit) {
                model.setPage(limit);
                model.setTotalPages(totalPages);
            }
            model.getPostcards(false, new LoadDataInterface<PostcardPage>() {
                @Override
                public void onFails(NetworkState networkState) {
                }

                @Override
                public void onSuccess(PostcardPage result) {
                    if (view != null) {
                        view.onParentPostcardsSuccessfullyLoaded(result.getPostcards());
                    }
                }
            }, null, slug);
        }
    }

    public boolean needToShowGifOrJpg() {
        return getMedia().isImage();
    }

    @Override
    public void onLoadingProgress(int progress) {
        // Only completion matters: at 100 the view loads the postcard's image with its title, and
        // earlier values are ignored.
        if (getView() != null && progress == 100) {
            Postcard card = getView().getPostcard();
            getView().loadGif(card.getImage(), card.getTitle());
        }
    }

    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the thanks item, after opening the rate dialog.
        if (item.getItemId() == R.id.action_give_thanks) {

            PhUtils.showRateDialog(((AppCompatActivity) UIUtil.getActivity(view))
                    .getSupportFragmentManager());

            return true;
        }
        return false;
    }

    public void onSendPostcardClick() {
        // Offline taps show the no-network state instead of opening anything.
        if (networkService.isConnToNetwork()) {
            openShareDialog();
        } else {
            if (view != null) {
                view.setState(NetworkState.createNoNetworkState());
            }
        }
    }

    public void openShareDialog() {
        String activity = MainConfigs.getCurrentFragment();
        // Proceeds only when the detail fragment is the current one and no share loader is active.
        if (activity.equals("com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment")) {
            if (!shareService.isInProgressShareLoader()) {
                Runnable showFileLoader = () -> {
                    openFileLoader();
                    shareDialogHandler = null;
                };

                // Media not yet stored is downloaded first, and the popup opens when the download
                // calls back, without the timer run.
                if (!alreadyLoaded()) {
                    model.loadMediaFile(getMedia().getGifFileName(),
                            getMedia().getGifUri(true).toString(), showFileLoader);
                } else {
                    // Removes an earlier pending post so rapid taps open a single dialog.
                    if (shareDialogHandler != null) {
                        shareDialogHandler.removeCallbacks(openShareDialog);
                        shareDialogHandler = null;
                    }

                    openShareDialog = () -> {
                        showFileLoader.run();
                        // A 1000 ms count with 100 ms ticks, starting at 0 percent with a step of
                        // 20.
                        runFakeLoader(1000, 100, true, 0, 20);
                    };

                    shareDialogHandler = new Handler(Looper.getMainLooper());
                    shareDialogHandler.postDelayed(openShareDialog, 200);
                }
            }
        }
    }

    public void resetSettingOnOOKGroupNoAd(Fragment fragment) {
    }

    public void shareImage() {
        if (getView() != null) {
            // Hands the model's stored media file to the view to share.
            getView().showSharePostcard(model.getStoredMediaFile());
        }
    }

}
