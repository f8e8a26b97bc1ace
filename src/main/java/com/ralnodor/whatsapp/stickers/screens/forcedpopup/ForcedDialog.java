/*
 * Shows a popup built from a parcelled Popup with a translated title, message and button label, an
 * optional image, and a button that opens the popup's link outside the app. newInstance keeps one
 * shared dialog and stores the Popup in its arguments bundle. initViewComponents later finds the
 * views, reads the Popup back, fills the texts, loads the image and wires the buttons, so the
 * views must be found before any of those helpers run. The link decides both whether the button is
 * shown and what it opens.
 */
package com.ralnodor.whatsapp.stickers.screens.forcedpopup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

import app.model.Popup;

public final class ForcedDialog extends BaseDialog {
    public static final String TAG = "FORCED";

    /**
     * Held statically so that repeated newInstance calls return the same object; the lint
     * suppression covers the warning about a static field that holds views.
     */
    @SuppressLint("StaticFieldLeak")
    private static ForcedDialog forcedDialog;
    Button positiveButton;
    TextView titleText;
    TextView message;
    ImageView imageView;
    ImageView closeBtn;

    /**
     * Bundle key shared by newInstance, which writes the Popup, and initViewComponents, which
     * reads it back.
     */
    private static final String FORCED_POPUP_DATA = "FORCED_POPUP_DATA";

    private Popup forcedPopUpData;

    private void loadImage(String imageUrl) {
        // When the URL is rejected, the image view is removed from the layout instead of showing
        // the grey placeholder.
        if (!StringUtil.isNotNullOrEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_grey)
                .into(imageView);
    }

    // Reuses a single dialog instance; arguments are only replaced while it is not attached.
    public static synchronized ForcedDialog newInstance(Popup data) {
        if (forcedDialog == null)
            forcedDialog = new ForcedDialog();

        // A call made while the dialog is showing therefore returns the visible dialog still
        // holding its earlier Popup, and the new data is not used.
        if (!forcedDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(FORCED_POPUP_DATA, data);
            forcedDialog.setArguments(bundle);
        }

        return forcedDialog;
    }

    private void open(String link) {
        // With no usable link nothing is launched, and the click handler still goes on to dismiss
        // the dialog.
        if (!StringUtil.isNotNullOrEmpty(link))
            return;
        // ACTION_VIEW with the parsed URI lets the system choose an app for the link, for example
        // a browser for an http address.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    private void setupButtons() {
        // This only hides the button; a listener is still attached below, and open() ignores the
        // same empty link anyway.
        if (!StringUtil.isNotNullOrEmpty(forcedPopUpData.getLink()))
            positiveButton.setVisibility(View.GONE);

        positiveButton.setOnClickListener(view -> {
            // The link is opened first, and the dialog then closes whether or not anything was
            // launched.
            open(forcedPopUpData.getLink());
            dismiss();
        });
        closeBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forced_popup;
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        // There is no presenter, because the dialog has no logic beyond its own views.
        return null;
    }

    @Override
    protected void initViewComponents() {
        positiveButton = requireView().findViewById(R.id.forced_dialog_positive);
        titleText = requireView().findViewById(R.id.forced_dialog_message1);
        message = requireView().findViewById(R.id.forced_dialog_message2);
        imageView = requireView().findViewById(R.id.image_view);
        closeBtn = requireView().findViewById(R.id.close);
        // Arguments come from newInstance, and the Popup is read here before loadImage and
        // setupButtons, which both use it.
        if (getArguments() != null)
            forcedPopUpData = getArguments().getParcelable(FORCED_POPUP_DATA);
        // The texts come from translation keys and not from the Popup; only the image and the link
        // are taken from the data.
        setTranslates();
        loadImage(forcedPopUpData.getImage());
        setupButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is applied on each resume, once the dialog window exists, with the _280sdp
        // dimension passed for both sizes.
        DialogUtil.setDialogSize(getContext(), getDialog(),
                R.dimen._280sdp, R.dimen._280sdp);
    }

    @Override
    public void setTranslates() {
        StringUtil.setText(TranslatesUtil.translate("forced_popup_title", getContext()), titleText);
        StringUtil.setText(TranslatesUtil.translate("forced_popup_message", getContext()), message);
        StringUtil.setText(TranslatesUtil.translate("forced_popup_btn_text", getContext()), positiveButton);
    }

    @Override
    protected String getOnLoadScreenEventName() {
        // Event name handed to BaseDialog for its screen-load event.
        return "forceDialogOpen";
    }
}
