/*
 * Shows one full-screen interstitial ad, passed in through the fragment arguments, and routes the
 * user's taps on it. newInstance stores the ad in a Bundle and onAttach reads it back into the ad
 * field. initViewComponents then attaches the presenter, hides the main activity's navigation
 * view, has the ad service fill the layout and wires the click and back-key handlers. Taps on the
 * ad content open its link, the "no" text leads to the subscription flow, and both close and
 * hardware back set the shared flag in InterstitialAdUtil before routing back. onDestroyView then
 * emits true on that utility's closed stream.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;
import com.ralnodor.whatsapp.stickers.screens.interstitial.mvp.InterstitialPresenter;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionConst;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionConsts;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.State;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import javax.inject.Inject;

public class InterstitialFragment extends BaseFragment implements BaseView, View.OnClickListener {

    /**
     * Bundle key that newInstance writes the ad under and onAttach reads it from, so the two must
     * stay the same.
     */
    private static String INTERSTITIAL_FRAGMENT_KEY = "interstitialFragmentKey";

    @Inject
    InterstitialPresenter presenter;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.fragment_layout)
    LinearLayout fragmentLayout;
    @BindView(R.id.lin_title)
    LinearLayout linearLayout;
    @BindView(R.id.inters_btn)
    Button button;
    @BindView(R.id.inter_no)
    TextView btnDisable;
    @BindView(R.id.inter_msg)
    TextView interMsg;
    @BindView(R.id.frame_close)
    FrameLayout btnClose;
    @BindView(R.id.inter_img)
    ImageView imageView;

    @Inject
    OOKGroupAdService ookGroupAdService;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SubscriptionService subscriptionService;

    /**
     * Set in onAttach from the arguments and stays null when the fragment has none.
     */
    private OOKGroupAd ad;

    /**
     * Puts the ad into the arguments as a Parcelable rather than a field, because the framework
     * restores arguments when it re-creates the fragment.
     */
    public static InterstitialFragment newInstance(OOKGroupAd ad) {
        InterstitialFragment fragment = new InterstitialFragment();
        Bundle args = new Bundle();
        args.putParcelable(INTERSTITIAL_FRAGMENT_KEY, ad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            this.ad = getArguments().getParcelable(INTERSTITIAL_FRAGMENT_KEY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return to this screen, so a user for whom the static
        // subscribed flag is set never stays on the ad.
        if (SubscriptionConsts.SUBSCRIBED) {
            router.goBack();
        }
    }

    @Override
    protected void initViewComponents() {
        // Presenter is attached before the views are filled, and initData must run after view
        // binding because it uses the bound layout and buttons.
        presenter.attach(this);
        UIUtil.getMainActivity(this).showNavigationView(false);
        initData();
        // Relies on getView() being non-null at this point, otherwise the back-key handler is
        // silently skipped.
        setupNativeBackButton();
    }

    @Override
    protected InterstitialPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setState(NetworkState state) {
        // The ad content shows only for State.SUCCESS and is hidden for every other state, while
        // stateLayout shows the state itself; the null checks cover calls after unbind has cleared
        // the views.
        if (fragmentLayout != null) {
            if (state.getState() == State.SUCCESS) {
                fragmentLayout.setVisibility(View.VISIBLE);
            } else {
                fragmentLayout.setVisibility(View.GONE);
            }
        }
        if (stateLayout != null) {
            stateLayout.setState(state);
        }
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideServiceLayout() {
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Hands the content layout, the ad and the activity to the ad service, which fills the
        // views from the ad data before the listeners are attached.
        ookGroupAdService.setupInterstitialAdData(fragmentLayout, ad, getActivity());
        buttonsClick();
    }

    private void buttonsClick() {
        button.setOnClickListener(this);
        btnDisable.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        interMsg.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title, message, image and main button share one branch that opens the ad link under
        // the "interstitial" label; the close event name gets the ad id appended, so an id of 42
        // logs "ook_ad_interstitialclose_42".
        switch (v.getId()) {
            case R.id.inters_btn:
            case R.id.lin_title:
            case R.id.inter_msg:
            case R.id.inter_img:
                ookGroupAdService.openLink("interstitial", ad, getActivity());
                break;
            case R.id.inter_no:
                subscriptionService.goToSubscription(SubscriptionConst.DISABLE_BTN, getActivity(), router);
                break;
            case R.id.frame_close:
                // The flag is set before goBack so that code reacting to the navigation already
                // sees that the interstitial was left by the user.
                InterstitialAdUtil.setIsInterstitialBack(true);
                logService.logToRemoteProviders("ook_ad_interstitialclose_" + ad.getId());
                router.goBack();
                break;
        }
    }

    private void setupNativeBackButton() {
        // The root view must be focusable in touch mode and hold focus, or it never receives key
        // events.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();

            getView().setOnKeyListener((v, keyCode, event) -> {
                // Only the ACTION_DOWN of the back key is consumed; the matching ACTION_UP and all
                // other keys return false and pass on to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        InterstitialAdUtil.setIsInterstitialBack(true);
                        router.goBack();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fires whenever the view is destroyed, whether through close, back or any other
        // navigation, so subscribers learn the ad is gone in every case.
        InterstitialAdUtil.getInterstClosed().onNext(true);
    }

    @Override
    public String getFullSlug() {
        return "interstitial";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interstitial;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "ookInterstitialOpened";
    }
}
