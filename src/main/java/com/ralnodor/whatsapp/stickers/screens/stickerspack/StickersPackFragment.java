/*
 * Shows one sticker pack passed in through arguments: its sticker grid, title, payment status and
 * add-to-WhatsApp button. onAttach reads the pack, and initViewComponents finds the views and,
 * only when a pack is present, wires listeners, posts the grid setup to the main looper and
 * subscribes to network and premium changes. The add button goes through an interstitial ad before
 * the presenter adds the pack. WhatsApp's answer arrives in onActivityResult, which logs the
 * outcome, drops the pack from stored data on cancel and refreshes the button. Sticker taps open a
 * share sheet, and its showing state toggles a cover view over the screen.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import app.sticker.model.StickerPack2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackPresenter;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackView;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker.ShareStickerCallBack;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker.ShareStickerSheetDialog;
import com.ralnodor.whatsapp.stickers.services.network.utils.NetworkListenerUtil;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerPack;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickerDataArchiver;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.WhatsAppUtil;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;
import com.telriro.premiumhelper.e_2;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import logging.ErrorLogger;

public class StickersPackFragment extends BaseFragment implements StickersPackView,
    View.OnClickListener,
    StickerVHCallback,
    ShareStickerCallBack {
    /**
     * Bundle key under which newInstance stores the pack and onAttach reads it back.
     */
    private static final String STICKERS_PACK_KEY = "stickersPackId";
    View backDetail;

    /**
     * Unboxed when the grid layout manager is built, so it must be non-null before setupRecyclers
     * runs.
     */
    Integer numberOfColumn;
    RecyclerView recyclerStickersDetail;
    TextView txtAddToWhatsApp;
    TextView txtPackNameDetail;
    ConstraintLayout btnBuy;
    View btnBuyShadow;
    ImageView imgWhatsapp;
    TextView txtStatusDetail;
    TextView txtHeaderDetail;
    ConstraintLayout detailStickersLayout;
    FrameLayout adView;
    View bottomDivider;
    LinearLayout bannerAdView;
    ProgressBar progressBar;
    View loaderBg;

    @Inject
    StickersService stickersService;

    @Inject
    ShareService shareService;

    @Inject
    ImageLoader imageLoader;

    @Inject
    StickersPackPresenter presenter;

    @Inject
    StickersPreferences stickersPrefs;

    @Inject
    DialogManager dialogManager;

    @Inject
    StickersDetailAdapter detailsAdapter;

    private ShareStickerSheetDialog shareStickerSheetDialog;

    TextView premiumPackIcon;
    View shareStickerImageLayout;
    TextView shareStickerTopText;
    View shareStickerCoverBackground;

    /**
     * The pack this screen shows; null when no arguments were given, in which case
     * initViewComponents only looks up views.
     */
    private StickerPack2 stickersPack;

    /**
     * Hides the ad container only for paid packs; free packs and a null pack leave it as it is.
     */
    private void hideAdView() {
        if (stickersPack != null && !stickersPack.isFree())
            adView.setVisibility(View.GONE);
    }

    /**
     * A freshly built fragment is not added yet, so arguments are set whenever the pack is
     * non-null; a null pack leaves no arguments and stickersPack stays null after onAttach.
     */
    public static StickersPackFragment newInstance(StickerPack2 stickersPack) {
        StickersPackFragment stickersPackFragment = new StickersPackFragment();

        if (stickersPack != null && !stickersPackFragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(STICKERS_PACK_KEY, stickersPack);
            stickersPackFragment.setArguments(bundle);
        }

        return stickersPackFragment;
    }

    /**
     * Hides progress first, then handles OK and canceled; any other result code only refreshes the
     * button through updateDetailPage.
     */
    private void processWhatsAppResult(int resultCode, Intent data) {
        setProgressInvisible();
        if (resultCode == Activity.RESULT_OK) {
            processWhatsAppResultOk();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            processWhatsAppResultCanceled(data);
        }
        updateDetailPage();
    }

    private void processWhatsAppResultCanceled(Intent data) {
        // On cancel, this pack is dropped from the stored list before anything is logged; the
        // packs added earlier stay.
        List<StickerPack> stickerPacks = StickerDataArchiver.readStickerPackJSON(requireContext());
        // The null check sits in the loop condition, so a null pack removes nothing but the list
        // is still written back; stored ids a, b, c with pack id b leave a and c.
        for (Iterator<StickerPack> it = stickerPacks.iterator(); stickersPack != null && it.hasNext(); ) {
            if (TextUtils.equals(stickersPack.getIdentifier(), it.next().getId())) it.remove();
        }
        StickerDataArchiver.writeStickerBookJSON(stickerPacks, getContext());
        // A validation_error extra marks a failed install; without it, or without any data, the
        // result counts as a cancel.
        if (data != null) {
            String error = data.getStringExtra("validation_error");
            if (error != null) {
                presenter.logAddStickersPackOnFailedInstall(stickersPack, error);
            } else {
                presenter.logAddStickersPackOnCancel(stickersPack);
            }
        } else {
            presenter.logAddStickersPackOnCancel(stickersPack);
        }
    }

    /**
     * Success is logged one of three ways: with pack and activity present and the pack
     * whitelisted, it logs, shows the popup and counts the added pack; present but not whitelisted
     * gets its own log; otherwise the null case is logged.
     */
    private void processWhatsAppResultOk() {
        FragmentActivity activity = getActivity();
        if (stickersPack != null && activity != null) {
            if (!WhatsAppUtil.isWhitelisted(activity, stickersPack.getIdentifier())) {
                presenter.logAddStickersPackOnSuccessWhenNotWhiteListed(stickersPack);
            } else {
                presenter.logAddStickersPack(stickersPack);
                presenter.showStickersPopUp(getActivity(), stickersPack);
                stickersPrefs.iterAddedFreeStickersPacksCount(stickersPack);
            }
        } else {
            presenter.logAddStickersPackOnSuccessWhenNull(stickersPack, activity);
        }
    }

    /**
     * Runs on every gain of window focus, such as after a dialog closes, hiding progress and
     * refreshing the button.
     */
    private void setWindowFocusChangeListener() {
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                setProgressInvisible();
                updateDetailPage();
                // A sheet or share dialog over this screen took the network listener; take it back.
                if (getView() != null) {
                    NetworkListenerUtil.onNetworkDisappears(() -> {
                        setProgressInvisible();
                        updateDetailPage();
                    });
                }
            }
        });
    }

    private void setupRecyclers() {
        // Skips quietly when the fragment is detached, the recycler is not bound yet or there is
        // no pack.
        if (getActivity() == null || recyclerStickersDetail == null || stickersPack == null) {
            return;
        }
        GridLayoutManager detailsLayoutManager = new GridLayoutManager(getContext(), numberOfColumn);
        recyclerStickersDetail.setLayoutManager(detailsLayoutManager);

        // Data is set before the adapter is attached, so the first layout already sees the full
        // item count.
        detailsAdapter.setData(stickersPack.getStickers());
        recyclerStickersDetail.setAdapter(detailsAdapter);
        UIUtil.runLayoutAnimation(recyclerStickersDetail, getContext());
    }

    @Override
    public void backClick() {
        router.goBack();
    }

    @Override
    public void clearAds() {
        if (bannerAdView != null)
            bannerAdView.removeAllViews();
    }

    @Override
    public DialogManager dialogManager() {
        return dialogManager;
    }

    @Override
    public View getCoverView() {
        return shareStickerCoverBackground;
    }

    @Override
    public String getFullSlug() {
        return "stickers" + "/" + "pack";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers_pack;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        // A null pack is reported under the VIP event name.
        return (stickersPack != null && stickersPack.isFree()) ?
            "openStickersPackFreePage" :
            "openVipStickersPackPage";
    }

    @Override
    protected StickersPackPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    protected void initViewComponents() {
        recyclerStickersDetail = requireView().findViewById(R.id.recycler_stickers_detail);
        txtPackNameDetail = requireView().findViewById(R.id.txt_pack_name_detail);
        txtAddToWhatsApp = requireView().findViewById(R.id.txt_add_to_whats_app);
        premiumPackIcon = requireView().findViewById(R.id.premium_pack_icon);
        bottomDivider = requireView().findViewById(R.id.btn_buy_div);
        btnBuy = requireView().findViewById(R.id.btn_buy);
        btnBuyShadow = requireView().findViewById(R.id.btn_buy_shadow);
        imgWhatsapp = requireView().findViewById(R.id.img_whatsapp);
        txtStatusDetail = requireView().findViewById(R.id.txt_status_detail);
        txtHeaderDetail = requireView().findViewById(R.id.steackers_header_detail);
        detailStickersLayout = requireView().findViewById(R.id.fragment_layout);
        adView = requireView().findViewById(R.id.ad_view);
        bannerAdView = requireView().findViewById(R.id.ad_view_layout);
        progressBar = requireView().findViewById(R.id.progress_download);
        loaderBg = requireView().findViewById(R.id.loaderBg);
        shareStickerTopText = requireView().findViewById(R.id.share_sticker_guide_top_text);
        backDetail = requireView().findViewById(R.id.iv_back);
        shareStickerImageLayout = requireView().findViewById(R.id.sticker_pack_share);
        shareStickerCoverBackground = requireView().findViewById(R.id.share_sticker_cover_background);

        // Everything past the view lookups needs a pack.
        if (stickersPack != null) {
            MainConfigs.setCurrentStickersPath(stickersPack.getStickersPath());
            stickersService.setCurrentDetailPack(stickersPack);
            hideAdView();

            btnBuy.setOnClickListener(this);
            backDetail.setOnClickListener(this);
            shareStickerImageLayout.setOnClickListener(this);
            presenter.setupNativeBackButton(getView());

            // The loading state and loader background are shown before the posted runnable, which
            // runs after the current main-thread message and so after they can draw.
            setState(NetworkState.createLoadingState());

            loaderBg.setVisibility(View.VISIBLE);

            new Handler(Looper.getMainLooper()).post(() -> {
                setupRecyclers();
                // The success state and hiding the loader happen only after the grid has been
                // bound.
                setState(NetworkState.createSuccessState());

                if (loaderBg != null) loaderBg.setVisibility(View.GONE);
            });
            UIUtil.getMainActivity(this).showNavigationView(true);
            setProgressInvisible();
            presenter.hideProgress(progressBar, imgWhatsapp);
            txtPackNameDetail.setText(stickersPack.getTitle());
            stickersService.setBtnAddStickers(
                txtAddToWhatsApp, btnBuy,
                imgWhatsapp, btnBuyShadow,
                bottomDivider, getContext());

            stickersService.setStringPaymentStatic(
                txtStatusDetail, new ConstraintLayout(requireContext()),
                stickersPack, requireContext(), premiumPackIcon);
            txtHeaderDetail.setText(TranslatesUtil.translate(
                "stickers_pack_title", getContext()));
            // Registers the premium listener, which may start adding the pack as soon as premium
            // is reported.
            successSubscribePremiumListener();

            setWindowFocusChangeListener();

            if (RC.allowAction("share_sticker_show_top_text")) {
                shareStickerTopText.setText(TranslatesUtil.translate(
                    "share_sticker_top_title", getContext()));
                shareStickerTopText.setVisibility(View.VISIBLE);
            }

            // When the network drops, progress is hidden and the button refreshed.
            NetworkListenerUtil.onNetworkDisappears(() -> {
                setProgressInvisible();
                updateDetailPage();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the request that adds the pack to WhatsApp
        if (requestCode == GlobalConst.WHATS_APP_INTENT_REQUEST) {
            processWhatsAppResult(resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            stickersPack = arguments.getParcelable(STICKERS_PACK_KEY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                router.goBack();
                break;
            case R.id.sticker_pack_share:
                shareService.initShareTxtDialog(getActivity(), ShareType.STICKERS);
                break;
            case R.id.btn_buy:
                // The add runs inside the ad callback, and only with a network connection and a
                // main activity; progress is shown after the presenter call.
                if (getActivity() != null) {
                    PhUtils.showInterstitialAdWithCallback(getActivity(), () -> {
                        if (networkService.isConnToNetwork()) {
                            if (getMainActivity() != null) {
                                presenter.addStickers(router, stickersPack, getMainActivity(), this, true);
                                presenter.logTryAddStickersPack(stickersPack, getActivity());
                                setProgressVisible();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending add, restores the host banner, dismisses the adapter's guide and
        // releases the network subscription.
        super.onDestroyView();

        if (presenter != null) presenter.cancelAddingTask();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateBannerState(true);
        }
        detailsAdapter.onDestroyView();
        NetworkListenerUtil.deleteNetworkDisposable(NetworkListenerUtil.getNetworkDisposable());
    }

    @Override
    public void onDismissStickerSheetShareDialog() {
        // Cleared so the next sticker tap builds a new sheet for the tapped position.
        shareStickerSheetDialog = null;
    }

    @Override
    public void onDisplayShareDialog(boolean isDialogShowing) {
        // Posted to the main looper so the cover view changes on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getCoverView() != null) {
                getCoverView().setVisibility(isDialogShowing ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen, for example after an ad, resets the state and hides progress.
        setState(NetworkState.createDismissInterstitialState());
        setProgressInvisible();
        presenter.setupNativeBackButton(getView());
    }

    @Override
    public void onTapStickerItem(int position) {
        // After the ad, cancels any add in progress; an existing sheet is reused as is, so it
        // keeps the position it was created with until the dismiss callback clears it.
        PhUtils.showInterstitialAdWithCallback(getActivity(), () -> {
            if (presenter != null) presenter.cancelAddingTask();

            setProgressInvisible();

            if (shareStickerSheetDialog == null) {
                shareStickerSheetDialog = ShareStickerSheetDialog.newInstance(position, stickersPack);
            }
            shareStickerSheetDialog.setShareStickerCallBack(this);
            // Opens the sheet only if it is not already added, which keeps repeated taps from
            // adding it twice.
            if (!shareStickerSheetDialog.isAdded() && getActivity() != null) {
                dialogManager.openPopup(
                    getActivity().getSupportFragmentManager(), shareStickerSheetDialog,
                    ShareStickerSheetDialog.TAG);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).updateBannerState(false);
            PhUtils.showInterstitialAd(getActivity());
        }
    }

    @Override
    public void retryRequest() {
        // Retrying only switches the state back to success and sends no request.
        setState(NetworkState.createSuccessState());
    }

    @Override
    public void setProgressInvisible() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setProgressVisible() {
        // Progress appears only while the fragment is visible, the host is not finishing and the
        // WhatsApp check passes; any exception from the check is recorded and swallowed.
        if (isVisible() && (getActivity() == null || !getActivity().isFinishing())) {
            try {
                if (WhatsAppUtil.checkWhatsApp(requireContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                    imgWhatsapp.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                ErrorLogger.logError(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public ShareService shareService() {
        return shareService;
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null)
            fragmentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public StickersService stickersService() {
        return stickersService;
    }

    @SuppressLint("CheckResult")
    public void successSubscribePremiumListener() {
        // When an emitted value's c() is true, the network is up and a pack is set, the pack is
        // added and progress shown; otherwise progress is hidden.
        e_2.O().q0().f(isPremium -> {
            isPremium.c();
            if (networkService.isConnToNetwork() && isPremium.c() && stickersPack != null) {
                presenter.addStickers(
                    router, stickersPack, getActivity(), this, true);
                setProgressVisible();
            } else {
                setProgressInvisible();
            }
        });
    }

    @Override
    public void updateDetailPage() {
        // txtStatusDetail is bound only by initViewComponents, so calls that come earlier do
        // nothing.
        if (txtStatusDetail != null)
            stickersService.setBtnAddStickers(
                txtAddToWhatsApp, btnBuy,
                imgWhatsapp, btnBuyShadow,
                bottomDivider, getContext());
    }
}
