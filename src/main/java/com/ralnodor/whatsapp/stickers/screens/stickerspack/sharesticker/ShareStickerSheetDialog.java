/*
 * Shows one sticker of a pack in a bottom sheet, lets the user step through the pack with arrows
 * or a grid of the pack's stickers, and shares the shown sticker. The pack and the starting index
 * travel in the fragment arguments and are read back in onAttach. The host's callback, held
 * weakly, supplies the image loader, stickers service and share service; without it the view is
 * never wired up. Sending shows an interstitial, downloads the bitmap, saves it to a file on the
 * main thread and hands that file to the share service. A banner container is moved as the sheet
 * slides, relative to the first sheet top and banner Y it records.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.services.network.utils.NetworkListenerUtil;
import com.ralnodor.whatsapp.stickers.services.share.ShareServiceCallback;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.FileUtils;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.WrapContentGridLayoutManager;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

import app.sticker.model.Sticker2;
import app.sticker.model.StickerPack2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import logging.ErrorLogger;

/**
 * Implements the adapter callback so that taps in the grid arrive in onTapStickerWithIndex.
 */
public class ShareStickerSheetDialog extends BottomSheetDialogFragment implements ShareStickerAdapterCallback {

    public static final String TAG = ShareStickerSheetDialog.class.getName();

    /**
     * Argument keys shared by newInstance, which writes them, and onAttach, which reads them.
     */
    private static final String STICKERS_PACK_KEY = "stickersPackKey";
    private static final String STICKERS_PACK_INDEX_KEY = "stickersPackIndexKey";

    private FrameLayout adView;

    public RecyclerView sheetRecyclerview;
    public TextView similarTitle;
    public TextView sendTitle;
    public ImageView selectedStickerImageview;
    public ImageView nextImageView;
    public ImageView prevImageView;
    public ImageView closeImageview;
    public ImageView menuImageview;
    public LinearLayout sendLayout;
    public ImageView sendImageView;
    public ProgressBar sendProgressBar;
    public NestedScrollView scrollLayout;
    public FrameLayout bannerViewContainer;
    public View bottomPadding;


    /**
     * Index of the shown sticker inside stickersPack; the arrow handler keeps it between 0 and the
     * last sticker index.
     */
    private Integer selectedPackIndex;
    private StickerPack2 stickersPack;
    /**
     * Held weakly so the sheet does not keep the host alive; each use first goes through
     * callBackIsNotNull, because the referent can be cleared at any time.
     */
    private WeakReference<ShareStickerCallBack> callBack;
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Stays null until the first updateAdViewMargin call, which records the sheet top here and the
     * banner Y in initialYPosition as the baseline for later moves.
     */
    Integer initialYOffset = null;
    float initialYPosition = 0;

    /**
     * The pack and index go through the arguments bundle rather than fields, so onAttach can
     * restore them when the system recreates the fragment.
     */
    public static ShareStickerSheetDialog newInstance(int selectedPackIndex,
                                                      StickerPack2 stickersPack) {
        ShareStickerSheetDialog fragment = new ShareStickerSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(STICKERS_PACK_KEY, stickersPack);
        bundle.putInt(STICKERS_PACK_INDEX_KEY, selectedPackIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set before onViewCreated runs, or that method returns before wiring anything.
     */
    public void setShareStickerCallBack(ShareStickerCallBack callBack) {
        this.callBack = new WeakReference<>(callBack);
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With no arguments stickersPack stays null; otherwise getInt yields 0 for a missing key,
        // so selectedPackIndex is never null after this.
        if (getArguments() != null) {
            this.stickersPack = getArguments().getParcelable(STICKERS_PACK_KEY);
            this.selectedPackIndex = getArguments().getInt(STICKERS_PACK_INDEX_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing is deferred to the show listener, because setupRatio looks up the sheet container
        // view and the window's measured height.
        dialog.setOnShowListener(dialogInterface -> {
            if (dialogInterface instanceof BottomSheetDialog) {
                setupRatio((BottomSheetDialog) dialogInterface);
            }
        });
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast and getBehavior hold.
        BottomSheetDialog sheetDialog = ((BottomSheetDialog) dialog);

        sheetDialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }


            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // While the sheet is dragged the banner follows it, unless remote config turns the
                // banner off.
                if (isBannerDisabled()) {
                    return;
                }
                updateAdViewMargin(view);
            }

        });
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Keeps view references in public fields so the other methods can reach them after
        // inflation.
        View view = inflater.inflate(
                R.layout.share_sticker_bottom_share_sheet, container, false);
        sheetRecyclerview = view.findViewById(R.id.sheet_recyclerview);
        similarTitle = view.findViewById(R.id.similar_title);
        sendTitle = view.findViewById(R.id.send_title);
        selectedStickerImageview = view.findViewById(R.id.selected_sticker_imageview);
        nextImageView = view.findViewById(R.id.next_imageview);
        prevImageView = view.findViewById(R.id.prev_imageview);
        closeImageview = view.findViewById(R.id.close_imageview);
        menuImageview = view.findViewById(R.id.menu_imageview);
        sendLayout = view.findViewById(R.id.send_layout);
        sendImageView = view.findViewById(R.id.send_imageview);
        sendProgressBar = view.findViewById(R.id.send_progressbar);
        scrollLayout = view.findViewById(R.id.scroll_layout);
        bannerViewContainer = view.findViewById(R.id.banner_ad_view_container);
        bottomPadding = view.findViewById(R.id.bottom_padding);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Hiding the spinner also cancels a pending download and closes any share dialog before
        // the host is told the sheet is gone.
        setDownloadProgress(false);
        StorageUtil.clearGlideImageView(selectedStickerImageview);
        if (callBackIsNotNull()) {
            callBack.get().onDismissStickerSheetShareDialog();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // The host is told that no share dialog is showing whenever the sheet comes back to the
        // foreground.
        if (callBackIsNotNull()) {
            callBack.get().onDisplayShareDialog(false);
        }
        super.onResume();
    }

    @Override
    public void onTapStickerWithIndex(int index) {
        selectedPackIndex = index;
        // Passing the big image view matches neither switch case in onTapNextPrevArrow, so the
        // index set just above is used as it is.
        onTapNextPrevArrow(selectedStickerImageview);
        // scroll sheet to the top again
        scrollLayout.scrollTo(0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a callback or an identifier and index the method returns early, so no listeners
        // are set and the arrows, close, menu and send do nothing.
        if (!callBackIsNotNull()) {
            return;
        }

        if (!(stickersPack.getIdentifier() != null && selectedPackIndex != null)) {
            return;
        }

        // Set-up order: banner, network listener, grid, texts, then the first sticker is loaded
        // and the arrows are shown or hidden.
        addBannerAd();
        setupNetworkDisappears();
        setupRecyclerView();
        setTranslates();
        onTapNextPrevArrow(selectedStickerImageview);

        nextImageView.setOnClickListener(v -> onTapNextPrevArrow(nextImageView));
        prevImageView.setOnClickListener(v -> onTapNextPrevArrow(prevImageView));
        closeImageview.setOnClickListener(v -> onTapClose());
        menuImageview.setOnClickListener(v -> onTapMenu());
        // The lambda reads the field when tapped, so sending uses the index current at tap time.
        sendLayout.setOnClickListener(v -> onTapSend(selectedPackIndex));
    }

    private void addBannerAd() {
        if (!callBackIsNotNull()) {
            return;
        }

        // With the banner off, both its container and the bottom padding are removed from the
        // layout.
        if (isBannerDisabled()) {
            if (bottomPadding != null) {
                bottomPadding.setVisibility(View.GONE);
            }

            if (bannerViewContainer != null) {
                bannerViewContainer.setVisibility(View.GONE);
            }
            return;
        }

        FrameLayout bannerAdView =
                (FrameLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.share_sticker_banner_view, null, false);

        // Banner height comes from remote config in dp and is converted to pixels; for example 50
        // dp at density 2 gives 100 px.
        float bannerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float) RC.getIntValue("share_sticker_banner_height"), getResources()
                        .getDisplayMetrics());

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) bannerHeight);

        bannerAdView.setLayoutParams(params);

        bannerViewContainer.addView(bannerAdView);

        // adView is looked up in the inflated banner; updateAdViewMargin does nothing while it is
        // null.
        adView = bannerViewContainer.findViewById(R.id.ad_view);
    }

    private boolean callBackIsNotNull() {
        // Checks both the reference and its referent.
        return !(callBack == null) && !(callBack.get() == null);
    }

    /**
     * Returns the measured height of the activity's decor view, or null when the fragment has no
     * context; the cast assumes the context is an Activity.
     */
    private Integer getWindowHeight() {

        Context context = getContext();

        if (context != null) {
            Window window = ((Activity) context).getWindow();
            return window.getDecorView().getMeasuredHeight();
        }
        return null;
    }

    /**
     * True only when a callback exists and remote config disallows the banner; with no callback it
     * logs an error and returns false.
     */
    private boolean isBannerDisabled() {
        if (!callBackIsNotNull()) {
            ErrorLogger.e("viewInterfaceInShareStickerIsNull");
        }
        return callBackIsNotNull() && !RC.allowAction("show_banner_share_sticker");
    }

    /**
     * Shows an interstitial before dismissing, when attached to an activity.
     */
    private void onTapClose() {
        if (getActivity() != null) {
            PhUtils.showInterstitialAd(getActivity());
        }
        dismiss();
    }

    private void onTapMenu() {
        if (getContext() == null) {
            return;
        }

        // The themed wrapper gives the popup the DetailPopUp style.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.DetailPopUp);

        final PopupMenu menu = new PopupMenu(wrapper, menuImageview);
        menu.inflate(R.menu.detail_page_menu);
        DialogUtil.setMenuIconVisibility(menu);
        menu.show();

        // The first menu item's title is replaced with a translated text.
        menu.getMenu().getItem(0).setTitle(
                TranslatesUtil.translate("error_message_popup_thanks", getContext()));

        // Closing the popup deletes the current network disposable.
        menu.setOnDismissListener(
                v -> NetworkListenerUtil.deleteNetworkDisposable(NetworkListenerUtil.getNetworkDisposable()));

        menu.setOnMenuItemClickListener(item -> {

            // The thanks item dismisses the sheet and then opens the rate dialog on the activity's
            // fragment manager; other items return false and are not handled here.
            if (item.getItemId() == R.id.action_give_thanks) {
                dismiss();
                if (getActivity() != null) {
                    PhUtils.showRateDialog(getActivity().getSupportFragmentManager());
                }
                return true;
            }

            return false;
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void onTapNextPrevArrow(View view) {
        if (getActivity() != null) {
            PhUtils.showInterstitialAd(getActivity());
        }
        setDownloadProgress(false);

        switch (view.getId()) {
            case R.id.next_imageview:
                selectedPackIndex =
                        Math.min(selectedPackIndex + 1, stickersPack.getStickers().size() - 1);
                break;
            case R.id.prev_imageview:
                selectedPackIndex = Math.max((selectedPackIndex - 1), 0);
                break;
        }

        setupSelectedStickerPack(selectedPackIndex);
        setupNextPrevArrows(selectedPackIndex);
    }

    /**
     * With the host's callback an interstitial is shown first and sending runs from its callback.
     */
    private void onTapSend(Integer selectedPackIndex) {

        // When the callback is missing, sendSticker is called directly and returns at once.
        if (callBackIsNotNull()) {
            if (getActivity() != null) {
                PhUtils.showInterstitialAdWithCallback(getActivity(),
                        () -> sendSticker(selectedPackIndex));

                return;
            }
        }

        sendSticker(selectedPackIndex);
    }

    private void sendSticker(Integer selectedPackIndex) {
        if (!callBackIsNotNull()) {
            return;
        }
        // The spinner goes on before the download, and the result is handled by posting to the
        // main looper, because the UI and file steps run there.
        setDownloadProgress(true);
        if (stickersPack != null) {
            Sticker2 selectedSticker = stickersPack.getSticker(selectedPackIndex);
            if (selectedSticker != null) {
                callBack.get().imageLoader()
                        .downloadBitmapResource(selectedSticker.getImageUrl(), bitmap -> {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(() -> {
                                setDownloadProgress(false);
                                // The callback is checked again, because the host may be gone by
                                // the time the download ends; a null bitmap only hides the
                                // spinner.
                                if (bitmap != null && callBackIsNotNull()) {
                                    File file = callBack.get().stickersService()
                                            .saveImage(bitmap, getContext());
                                    showShareSticker(file);
                                }
                            });
                        });
            }
        }
    }

    /**
     * initially show sheet dialog about 77%
     */
    private void setBottomSheetBehaviorPeekHeight(FrameLayout bottomSheet) {
        Integer windowHeight = getWindowHeight();
        if (windowHeight == null) {
            return;
        }

        // Dividing by 1.3 gives about 77 percent; a 2000 px window gives a 1538 px peek height.
        int peekHeight = (int) ((windowHeight) / 1.3);

        BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
    }

    private void setDownloadProgress(boolean visible) {
        // The views are null before onCreateView, so the toggle is skipped then.
        if (sendProgressBar != null && sendImageView != null) {
            sendProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            sendImageView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }

        // Hiding the spinner also stops the image download and closes the share dialog, so an
        // arrow tap or a dismiss cancels a send in progress.
        if (!visible && callBackIsNotNull()) {
            callBack.get().imageLoader().stopDownloadRequest();
            callBack.get().shareService().dismissShareDialog();
        }
    }

    private void setTranslates() {
        similarTitle.setText(TranslatesUtil.translate("similar", getContext()));
        sendTitle.setText(TranslatesUtil.translate("share_sticker_send_title", getContext()));
    }

    private void setupNetworkDisappears() {
        // Any exception thrown by dismiss when the network drops is recorded in Crashlytics
        // instead of being thrown on.
        NetworkListenerUtil.onNetworkDisappears(() -> {
            try {
                dismiss();
            } catch (final Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    private void setupNextPrevArrows(int index) {

        // The first index hides the previous arrow, the last hides the next arrow, and any other
        // index shows both; index 0 is checked first.
        if (index == 0) {
            nextImageView.setVisibility(View.VISIBLE);
            prevImageView.setVisibility(View.INVISIBLE);
            return;
        }
        if (index >= stickersPack.getStickers().size() - 1) {
            prevImageView.setVisibility(View.VISIBLE);
            nextImageView.setVisibility(View.INVISIBLE);
        } else {
            nextImageView.setVisibility(View.VISIBLE);
            prevImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the sheet to about 77 percent of the window, makes it hideable only when the
     * banner is off, and puts the banner's bottom on the peek line.
     */
    private void setupRatio(final BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet == null) {
            return;
        }

        Integer windowHeight = getWindowHeight();
        // Falls back to 1 px when the window height is unknown, which only affects the banner's
        // starting Y.
        int peekHeight = 1;
        if (windowHeight != null) {
            peekHeight = (int) ((windowHeight) / 1.3);
        }

        //Make state as collapsed
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);

        setBottomSheetBehaviorPeekHeight(bottomSheet);

        BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
        BottomSheetBehavior.from(bottomSheet).setHideable(isBannerDisabled());

        scrollLayout.scrollTo(0, 0);

        // With a 1538 px peek and a 150 px banner, the banner starts at Y 1388.
        bannerViewContainer.setY(peekHeight - bannerViewContainer.getHeight());

        // Users without an active purchase get a layout listener that re-runs the banner placement
        // on each layout pass.
        if (!PhUtils.hasActivePurchase()) {
            scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> updateAdViewMargin(bottomSheet));
        }
    }

    private void setupRecyclerView() {
        if (getContext() == null) {
            return;
        }

        if (getContext().getResources() == null) {
            return;
        }

        if (stickersPack == null) {
            return;
        }

        if (!callBackIsNotNull()) {
            return;
        }

        ShareStickerSheetAdapter adapter =
                new ShareStickerSheetAdapter(stickersPack, callBack.get().imageLoader(), this);

        // Five columns on tablets and four otherwise.
        WrapContentGridLayoutManager layoutManager =
                new WrapContentGridLayoutManager(getActivity(),
                        ConfigUtil.isTablet() ? 5 : 4, GridLayoutManager.VERTICAL, false);

        // Four dp expressed in pixels, used as both the horizontal and the vertical spacing.
        float space = getContext().getResources().getDisplayMetrics().density * 4;

        sheetRecyclerview.setLayoutManager(layoutManager);
        sheetRecyclerview.addItemDecoration(new SpacingItemDecoration((int) space, (int) space));
        sheetRecyclerview.setAdapter(adapter);
    }

    private void setupSelectedStickerPack(int index) {
        if (stickersPack == null) {
            return;
        }
        // getSticker can return null, which is checked below; the image is loaded with a
        // placeholder.
        Sticker2 sticker = stickersPack.getSticker(index);
        if (sticker != null && callBackIsNotNull()) {
            callBack.get().imageLoader()
                    .loadImage(selectedStickerImageview, sticker.getWebpUri(), null,
                            R.drawable.ic_image_placeholder);
        }
    }

    private void showShareSticker(File localFile) {
        if (getActivity() == null) {
            return;
        }
        if (localFile == null || !callBackIsNotNull()) {
            return;
        }
        // The sent count is increased before the share starts.
        callBack.get().shareService().iterateSentPostcardOrSticker();
        // The saved file is shared through a FileProvider URI with the image/jpg MIME type.
        callBack.get().shareService().initShareSticker(getActivity(),
                FileUtils.getUriForFileProvider(getActivity(), localFile), "image/jpg", localFile,
                new ShareServiceCallback() {
                    @Override
                    public void didTapShareItem() {
                    }

                    @Override
                    public void onDialogAppeared() {
                        if (callBackIsNotNull()) {
                            callBack.get().onDisplayShareDialog(true);
                        }
                    }

                    @Override
                    public void onDialogDismissed() {
                        if (callBackIsNotNull()) {
                            callBack.get().onDisplayShareDialog(false);
                        }
                        // The share dialog took the network listener; the sheet takes it back.
                        if (isAdded()) {
                            setupNetworkDisappears();
                        }
                    }
                });
    }

    private void updateAdViewMargin(View view) {
        // The first call stores the sheet top and banner Y as the baseline that later moves are
        // measured from.
        if (initialYOffset == null) {
            initialYOffset = view.getTop();
            initialYPosition = bannerViewContainer.getY();
        }

        if (adView == null) {
            return;
        }

        if (getWindowHeight() == null) {
            return;
        }

        // The banner moves only while the gap between 80 percent of the window height and the
        // sheet top is larger than the ad's height. Its new Y shifts the baseline by how far the
        // top has moved; for example, a baseline top of 400, a banner Y of 1388 and a current top
        // of 300 give 1488.
        double currentOffset = Objects.requireNonNull(getWindowHeight()) * .80;

        if ((currentOffset - view.getTop()) > adView.getHeight()) {
            float newY = initialYPosition + (initialYOffset - view.getTop());
            bannerViewContainer.setY(newY);
        }
    }
}
