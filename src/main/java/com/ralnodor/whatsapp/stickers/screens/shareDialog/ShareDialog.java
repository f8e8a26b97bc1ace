/*
 * Shows a share dialog for one postcard, with a preview image, a five-column grid of share targets
 * and an ad area. Callers build it with newInstance, which packs its five inputs into arguments.
 * onAttach reads them back into fields, and initViewComponents then binds the views, attaches the
 * presenter, loads the preview, fills the grid and starts the ad refresh. The presenter calls back
 * through ShareView. onStop and onResume together close the dialog when the user comes back to it.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItemAdapter;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.mvp.SharePresenter;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import app.model.PostcardMedia;

public class ShareDialog extends BaseDialog implements ShareView {
    public static final String TAG = "ShareDialog";

    private static final String POSTCARD_MEDIA_FILE_KEY = "postcardMediaFileKey";
    private static final String POSTCARD_FILE_TYPE_KEY = "postcardFileTypeKey";
    private static final String POSTCARD_URI_KEY = "postcardUriKey";
    private static final String ACTION_KEY = "actionKey";
    private static final String IMG_FILE_KEY = "imgFileKey";

    /**
     * Holds the instance most recently built by newInstance.
     */
    private static ShareDialog dialog;
    @Inject
    SharePresenter presenter;
    @Inject
    ShareService shareService;
    @Inject
    GetShareElementsHelper helperElements;
    @Inject
    ImageLoader imageLoader;
    private Uri fileUri;
    private PostcardMedia mediaFile;
    private String fileType;
    private File imageFile;
    private ShareType shareType;
    RecyclerView recyclerView;
    ImageView imageView;
    FrameLayout close;
    TextView txtEmptyAd;
    LinearLayout noAd;
    FrameLayout adView;
    /**
     * Set by onStop; onResume reads it and clears it after dismissing.
     */
    private boolean wasOpen = false;

    /**
     * The adapter needs the activity, so while the dialog is detached the grid stays empty. The
     * share intent is built once from the arguments and handed to the adapter together with the
     * list of targets.
     */
    private void initRecyclerView() {
        if (getActivity() == null) return;

        Intent intent = shareService.initSharePostcardIntent(fileUri, fileType, mediaFile);
        List<ShareItem> shareElements = shareService.getShareElements(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(new ShareItemAdapter(getActivity(), shareService, intent, shareElements, mediaFile, shareType));
    }

    /**
     * Stills load the image file from the arguments directly. Video-only media resolve a uri
     * through the presenter instead, which prefers fileUri when it is non-null.
     */
    private void loadImage() {
        if (!mediaFile.isVideoOnly()) {
            imageLoader.loadImage(imageView, imageFile, null, R.color.placeholder_color);
            return;
        }

        Uri uri = presenter.getUriFile(fileUri, mediaFile);
        imageLoader.loadImage(imageView, uri.toString(), null, R.color.placeholder_color);
    }

    /**
     * The inputs are stored under the keys above so they survive fragment recreation and are read
     * back in onAttach. Any of them may be null; uri, type and media go to the share intent as
     * they are.
     */
    public static ShareDialog newInstance(Uri uri, PostcardMedia mPostcardMedia, String type, File file, ShareType shareType) {
        dialog = new ShareDialog();

        if (!dialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(POSTCARD_MEDIA_FILE_KEY, mPostcardMedia);
            bundle.putString(POSTCARD_FILE_TYPE_KEY, type);
            bundle.putSerializable(ACTION_KEY, shareType);
            bundle.putParcelable(POSTCARD_URI_KEY, uri);
            bundle.putSerializable(IMG_FILE_KEY, file);

            dialog.setArguments(bundle);
        }

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    /**
     * Views are looked up before loadImage, initRecyclerView and setTranslates use them, and the
     * presenter is attached before refreshAd starts its timer.
     */
    @Override
    protected void initViewComponents() {
        recyclerView = requireView().findViewById(R.id.social_share);
        imageView = requireView().findViewById(R.id.postcard_image);
        close = requireView().findViewById(R.id.close_layout);
        txtEmptyAd = requireView().findViewById(R.id.text_empty_ad);
        noAd = requireView().findViewById(R.id.no_ad);
        adView = requireView().findViewById(R.id.ad_view);

        DialogUtil.setDialogParams(getDialog(), true);
        presenter.attach(this);
        // The sent-postcard count goes up when an app is tapped (ShareHelperImpl.startIntent), not
        // on open, so one share counts once.
        loadImage();

        // Allowing state loss avoids an exception when the tap lands after the host has saved its
        // state.
        close.setOnClickListener(v -> dismissAllowingStateLoss());

        initRecyclerView();
        presenter.refreshAd();
        setTranslates();
    }

    @Override
    protected int getThemeId() {
        return R.style.AppTheme;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openShareDialog";
    }

    @Override
    protected SharePresenter getPresenter() {
        return presenter;
    }

    /**
     * The null check covers calls that arrive before initViewComponents has bound noAd.
     */
    @Override
    public void showNoAd(boolean show) {
        if (noAd != null) {
            noAd.setVisibility(show? View.VISIBLE: View.GONE);
        }
    }

    /**
     * Arguments are read here, before the view exists, so the fields are set when
     * initViewComponents runs. Without arguments, all five stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            fileUri = getArguments().getParcelable(POSTCARD_URI_KEY);
            fileType = getArguments().getString(POSTCARD_FILE_TYPE_KEY);
            shareType = (ShareType) getArguments().getSerializable(ACTION_KEY);
            mediaFile = (PostcardMedia) getArguments().getParcelable(POSTCARD_MEDIA_FILE_KEY);
            imageFile = (File) getArguments().getSerializable(IMG_FILE_KEY);
        }
    }

    @Override
    public void initBannerAd(int position) {
    }

    /**
     * Cancels the presenter's banner timer so it stops firing once the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroyTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after the dialog was stopped (e.g. from the share target): close it if remote config allows
        if (wasOpen && RC.allowAction("close_share_view")) {
            dismissAllowingStateLoss();
            wasOpen = false;
        }
    }

    /**
     * Any stop sets the flag, so leaving for the home screen also closes the dialog on return when
     * the remote flag allows it.
     */
    @Override
    public void onStop() {
        super.onStop();
        wasOpen = true;
    }

    @Override
    protected void setTranslates() {
        if (txtEmptyAd != null) {
            txtEmptyAd.setText(TranslatesUtil.translate("empty_native_ad", getContext()));
        }
    }
}
