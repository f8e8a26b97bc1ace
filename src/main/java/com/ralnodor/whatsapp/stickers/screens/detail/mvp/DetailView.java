/*
 * Defines what the detail presenter needs from its screen: showing the postcard and its GIF,
 * toggling layouts, ads and navigation buttons, and exposing the similar-postcards list and its
 * spinner. The presenter reads the current postcard through getPostcard and writes a fetched one
 * through setPostcard.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.mvp;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.model.Postcard;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;

import java.io.File;
import java.util.List;

public interface DetailView extends BaseView {

    void hideBannerAdView();

    void initBannerAd(int width);

    void clearAds();

    void onParentPostcardsSuccessfullyLoaded(List<Postcard> newMediaData);

    void loadGif(String url, String title);

    void showGifProgress();

    void hideGifProgress();

    void showFragmentLayout();

    void hideFragmentLayout();

    /**
     * The presenter passes 20, 1 and 1 here when showing similar postcards.
     */
    void setPostcards(List<Postcard> postcards, int currentPosition, int totalPages, int page);

    void manageInterstitialAd(String fullSlug);

    void hideNotFound();

    void postcardCallback(Postcard postcard, String fullSlug);

    Fragment getFragment();

    void setBlurThumbIntoBigPostcard();

    /**
     * May return null; the presenter checks before changing its visibility.
     */
    ProgressBar getPostcardsLoader();

    PostcardAdapter getPostcardsAdapter();

    void enableShareButton(boolean isEnable);

    void showNextButton();

    void hideNextButton();

    void showPrevButton();

    void hidePrevButton();

    String getPrevPageAction();

    Postcard getPostcard();

    /**
     * Replaces the shown postcard, e.g. a deep-linked one by its fetched info.
     */
    void setPostcard(Postcard postcard);

    void forceReloadData();

    void showSharePostcard(File file);
}
