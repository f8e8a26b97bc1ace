/*
 * Shows a popup advertisement whose content comes from the injected presenter. initViewComponents
 * fills the texts, loads the background and icon images and wires the two buttons, or dismisses at
 * once when the presenter holds no ad. The action button opens the ad link and the close button
 * simply dismisses. A click on either button and a cancel each log a distinct remote event before
 * the dialog goes away. One shared instance is handed out by newInstance.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.screens.customadpopup.mvp.CustomAdDialogPresenter;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import javax.inject.Inject;

public final class CustomAdDialog extends BaseDialog {

	public static final String TAG = "CustomAdDialog";
	/**
	 * Created lazily and then reused by every newInstance call, so repeated requests get the same
	 * dialog object.
	 */
	private static CustomAdDialog instance;
	@Inject CustomAdDialogPresenter presenter;
	@BindView(R.id.media_view) ImageView mediaImageView;
	@BindView(R.id.icon_imageview) ImageView iconImageView;
	@BindView(R.id.close_icon) ImageButton closeImageButton;
	@BindView(R.id.title_textview) TextView titleTextView;
	@BindView(R.id.description_textview) TextView descriptionTextView;
	@BindView(R.id.action_button) Button actionButton;


	public CustomAdDialog() {}

	/**
	 * Synchronized so that two threads asking at the same moment cannot both see null and create
	 * two instances.
	 */
	public static synchronized CustomAdDialog newInstance() {
		if (instance == null) {
			instance = new CustomAdDialog();
		}
		return instance;
	}

	private void setupActionButton() {
		actionButton.setOnClickListener(view -> {
			logService.logToRemoteProviders("click_open_" + TAG);
			// The ad is read from the presenter again at click time rather than captured when the
			// listener was set.
			UIUtil.openLink(presenter.getPopupAd().getLink(), getMainActivity());
			dismiss();
		});
	}

	private void setupCloseButton() {
		closeImageButton.setOnClickListener(view -> {
			logService.logToRemoteProviders("click_close_" + TAG);
			dismiss();
		});
	}

	@Override protected int getLayoutId() {
		return R.layout.custom_ad_dialog;
	}

	@Override protected String getOnLoadScreenEventName() {
		return "customAdDialogOpen";
	}

	@Override protected BaseDialogPresenter getPresenter() {
		return presenter;
	}

	@Override protected int getThemeId() {
		return R.style.AlertDialogTheme;
	}

	@Override protected void initViewComponents() {
		// With no ad there is nothing to show, so the views keep no text or images and no click
		// listeners are attached.
		if (presenter.getPopupAd() == null) {
			dismiss();
		} else {
			setTranslates();
			presenter.loadImage(mediaImageView, presenter.getPopupAd().getBgImg());
			presenter.loadImage(iconImageView, presenter.getPopupAd().getIconImg());
			setupCloseButton();
			setupActionButton();
		}
	}

	@Override public void onCancel(DialogInterface dialogInterface) {
		super.onCancel(dialogInterface);
		// Runs on a back press or outside touch, logging "close_" so it can be told apart from the
		// close button's "click_close_" event.
		logService.logToRemoteProviders("close_" + TAG);
	}

	@Override public void onResume() {
		super.onResume();
		// Width and height use the same dimension resource, which gives a square dialog.
		DialogUtil.setDialogSize(
				getContext(),
				getDialog(),
				R.dimen._270sdp,
				R.dimen._270sdp);
	}

	@Override public void setTranslates() {
		titleTextView.setText(presenter.getPopupAd().getTitle());
		descriptionTextView.setText(presenter.getPopupAd().getDescription());
		actionButton.setText(presenter.getActionButtonTitle());
	}
}
