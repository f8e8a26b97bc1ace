/*
 * Shows a full-screen interstitial for one OOKGroupAd passed in through the fragment arguments.
 * onAttach reads the ad, then initViewComponents hands it and the fragment layout to the ad
 * service to render and attaches this class as the click handler for the clickable views. Close
 * emits on the static interstCloseEvent, the "no" control leads to the subscription screen, and
 * the remaining views open the ad link. When the view is destroyed, a close signal goes out
 * through InterstitialAdUtil unless the subscription path was taken, and MainActivity receives a
 * dismiss state. Users who are already subscribed are routed back as soon as the dialog starts.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;
import com.ralnodor.whatsapp.stickers.screens.interstitial.mvp.InterstitialPresenter;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class InterstitialDialog extends BaseDialog implements View.OnClickListener {

	public static String TAG = "interstitialDialog";
	private static String INTERSTITIAL_FRAGMENT_KEY = "interstitialFragmentKey";
	/**
	 * Static, so every instance emits on the same subject; being a PublishSubject, it only
	 * delivers to observers that subscribed before the value was emitted.
	 */
	private static final PublishSubject<Boolean> interstCloseEvent = PublishSubject.create();
	@Inject InterstitialPresenter presenter;
	@Inject OOKGroupAdService ookGroupAdService;
	@Inject SubscriptionService subscriptionService;
	@BindView(R.id.inters_btn) Button button;
	@BindView(R.id.inter_no) TextView btnDisable;
	@BindView(R.id.frame_close) FrameLayout btnClose;
	@BindView(R.id.lin_title) LinearLayout linearLayout;
	@BindView(R.id.inter_msg) TextView interMsg;
	@BindView(R.id.fragment_layout) ViewGroup fragmentLayout;
	@BindView(R.id.inter_img) ImageView imageView;
	@Inject ImageLoader imageLoader;
	private OOKGroupAd ad;
	/**
	 * Read in onDestroyView to tell a trip to the subscription screen apart from an ordinary
	 * close.
	 */
	private boolean goToSubsClicked = false;
	@Inject RemoteConfigService frcService;

	public static PublishSubject<Boolean> getInterstCloseEvent() {
		return interstCloseEvent;
	}

	private void initButtons() {
		button.setOnClickListener(this);
		btnDisable.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		linearLayout.setOnClickListener(this);
		interMsg.setOnClickListener(this);
		imageView.setOnClickListener(this);
		// btnDisable already received this listener above; this call then keeps it or hides the
		// view, depending on remote config.
		initSubscriptionButton();
	}

	private void initData() {
		// The ad service renders the ad into fragmentLayout before any click targets are wired.
		ookGroupAdService.setupInterstitialAdData(fragmentLayout, ad, getActivity());
		initButtons();
	}

	private void initSubscriptionButton() {
		if (btnDisable == null) { return; }
		// Remote config decides whether the subscription option is offered; when it is not
		// allowed, GONE removes the view from the layout entirely.
		if (frcService.allowAction("enable_vip_settings_item")) {
			btnDisable.setOnClickListener(this);
		} else {
			btnDisable.setVisibility(View.GONE);
		}
	}

	/**
	 * The ad travels as a Parcelable in the arguments bundle, so it is restored with the arguments
	 * when the fragment is recreated.
	 */
	public static InterstitialDialog newInstance(OOKGroupAd ad) {
		InterstitialDialog fragment = new InterstitialDialog();
		Bundle args = new Bundle();
		args.putParcelable(INTERSTITIAL_FRAGMENT_KEY, ad);
		fragment.setArguments(args);
		return fragment;
	}

	private void setupNativeBackButton() {
		if (getView() == null) { return; }
		// The back key on the root view goes through the router; returning true on ACTION_DOWN
		// consumes the event, so the default back handling does not run.
		getView().setOnKeyListener((view, i, keyEvent) -> {
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
				router.goBack();
				return true;
			}
			return false;
		});
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_interstitial;
	}

	@Override protected String getOnLoadScreenEventName() {
		return "ookInterstitialOpened";
	}

	@Override protected InterstitialPresenter getPresenter() {
		return presenter;
	}

	@Override protected int getThemeId() {
		return R.style.AppTheme;
	}

	@Override protected void initViewComponents() {
		DialogUtil.setDialogParams(getDialog(), true);
		initData();
	}

	@Override protected void setTranslates() {
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// Without arguments, ad stays null.
		if (getArguments() != null) {
			ad = getArguments().getParcelable(INTERSTITIAL_FRAGMENT_KEY);
		}
	}

	@Override public void onClick(View view) {
		// Reset on every click so that only the latest click decides what onDestroyView does; for
		// example, tapping "no" and then close leaves the flag false.
		goToSubsClicked = false;
		switch (view.getId()) {
			case R.id.frame_close:
				logService.logToRemoteProviders("ook_ad_interstitialclose_" + ad.getId());
				// The state-loss variant lets the dismissal go through even after the fragment's
				// state has been saved.
				dismissAllowingStateLoss();
				interstCloseEvent.onNext(true);
				break;
			case R.id.inter_no:
				goToSubsClicked = true;
				subscriptionService.goToSubscription("disableAds", getActivity(), router);
				break;
			case R.id.inter_img:
			case R.id.inter_msg:
			case R.id.lin_title:
			case R.id.inters_btn:
				ookGroupAdService.openLink("interstitial", ad, getActivity());
				break;
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		if (!goToSubsClicked) {
			// Skipped after a subscription click, so listeners of this signal are not told the ad
			// was simply closed.
			InterstitialAdUtil.getInterstClosed().onNext(true);
		}
		if (getActivity() instanceof MainActivity) {
			((MainActivity) (getActivity()))
					.setStateLayout(NetworkState.createDismissInterstitialState());
		}
	}

	@Override public void onStart() {
		super.onStart();
		setupNativeBackButton();
		// Checked on every start, so a user who subscribed on the subscription screen leaves the
		// interstitial on return.
		if (SubsPreferenceUtil.isSubscribed()) {
			router.goBack();
		}
	}
}
