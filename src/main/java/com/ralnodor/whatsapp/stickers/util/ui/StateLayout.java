/*
 * Overlays a screen with a loading spinner or a full error page, driven by the NetworkState values
 * passed to setState. setState records the state, reports it to the Refreshable listener and posts
 * one process method to the UI thread; error states then fill in image, texts and button through
 * setupErrorPage and its per-state helpers. While an interstitial is marked as showing, incoming
 * states other than its dismissal are held in tempNetState and replayed when the dismissal
 * arrives. The main button acts after a 500 ms delay, either retrying or going home, and every
 * call to setState that changes views also re-registers the back-key handler.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.services.network.utils.NetworkListenerUtil;
import com.ralnodor.whatsapp.stickers.util.KeyboardUtils;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.State;

import com.ralnodor.whatsapp.stickers.util.network.NetworkConnectionInterceptor;

public class StateLayout extends FrameLayout {

    /**
     * Runs after the main button's delay and reads netState only then, so a state change during
     * those 500 ms decides the action: NO_NETWORK retries through refresh, FAILURE or NOT_FOUND
     * goes home, and any other state does nothing.
     */
    private final Runnable clickPositiveBtn = () -> {
        if (this.netState != null) {
            if (this.netState.isNoNetwork()) {
                refresh();
            } else if (this.netState.isFailure() || this.netState.isNotFound()) {
                goHome();
            }
        }
    };
    View backBtn;
    TextView headerText;
    ImageView titleImage;
    FrameLayout loader;
    Button btn;
    TextView titleText;
    TextView msgTxt;
    ConstraintLayout networkConn;
    ConstraintLayout header;
    View divider;
    FrameLayout flTransparent;
    private Refreshable listener;
    private NetworkState netState;
    /**
     * Holds the state deferred while an interstitial shows; each deferred call overwrites it, so
     * only the latest one is replayed.
     */
    private NetworkState tempNetState;
    /**
     * Created anew on each button tap, after the runnable pending on the previous handler has been
     * removed.
     */
    private Handler clickHandler = null;
    private RetryRequest retryRequest;

    public StateLayout(Context context) {
        super(context);
        init(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this, so the child view fields are set before any setter can run.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.state_layout, this);
        backBtn = findViewById(R.id.error_page_back_btn);
        headerText = findViewById(R.id.error_page_header_text);
        titleImage = findViewById(R.id.error_page_title_image);
        loader = findViewById(R.id.progress_bar_container);
        btn = findViewById(R.id.error_page_home_button);
        titleText = findViewById(R.id.error_page_title_text);
        msgTxt = findViewById(R.id.error_page_message_text);
        networkConn = findViewById(R.id.fragment_layout);
        header = findViewById(R.id.error_page_bar_layout);
        divider = findViewById(R.id.error_page_divider);
        flTransparent = findViewById(R.id.flTransparent);
    }

    /**
     * True only when the current state is SHOWING_INTERSTITIAL and the incoming one is not
     * DISMISS_INTERSTITIAL; for example, current SHOWING plus incoming FAILURE gives true, so
     * setState defers FAILURE. With no current state it is false.
     */
    private boolean isInterstitialShowing(NetworkState state) {
        return netState != null
                && netState.getState().equals(State.SHOWING_INTERSTITIAL)
                && !state.getState().equals(State.DISMISS_INTERSTITIAL);
    }

    /**
     * Needs netState because setupErrorPage reads it; swaps the spinner for the error panel over
     * the dimmed overlay and arms the main button.
     */
    private void processError() {
        if (netState == null || loader == null || getContext() == null
                || flTransparent == null) return;

        setVisibility(VISIBLE);
        flTransparent.setVisibility(VISIBLE);
        loader.setVisibility(GONE);
        networkConn.setVisibility(VISIBLE);
        setMainBtn(VISIBLE);
        setupErrorPage();
    }

    /**
     * Hides the overlay and spinner but leaves this layout's own visibility unchanged.
     */
    private void processHideLoadingState() {
        if (loader == null || flTransparent == null) return;
        flTransparent.setVisibility(GONE);
        loader.setVisibility(GONE);
    }

    /**
     * netState is DISMISS_INTERSTITIAL at this point, so the replayed state passes
     * isInterstitialShowing and is applied; tempNetState is cleared only after the replay.
     */
    private void processInterstitialDismissAction() {
        setInterstitialBackgroundVisibility(GONE);

        if (tempNetState != null) {
            setState(tempNetState);
            tempNetState = null;
        }
    }

    private void processInterstitialShowingAction() {
        setInterstitialBackgroundVisibility(VISIBLE);
    }

    /**
     * Makes this layout visible before the null checks, then shows the spinner and hides the error
     * panel.
     */
    private void processLoading() {
        setVisibility(VISIBLE);
        if (loader == null || networkConn == null || flTransparent == null) return;
        flTransparent.setVisibility(VISIBLE);
        loader.setVisibility(VISIBLE);
        networkConn.setVisibility(GONE);
    }

    /**
     * Hides the whole layout, then also its overlay, spinner and error panel, so a later state
     * starts from hidden children.
     */
    private void processSuccess() {
        setVisibility(GONE);
        processHideLoadingState();
        if (networkConn != null) networkConn.setVisibility(GONE);
    }

    /**
     * Used by the failure and no-network pages; the not-found page never calls it, so it keeps
     * whatever size was last applied.
     */
    private void setTitleDimensions() {
        final Resources resources = getContext().getResources();
        if (resources != null)
            setTitleImageSize(
                (int) resources.getDimension(R.dimen.err_page_400_img_height),
                (int) resources.getDimension(R.dimen.err_page_400_img_width)
            );
    }

    /**
     * Only NO_NETWORK publishes true on the network subject and hides the keyboard, which requires
     * the context to be a MainActivity. States outside the three error cases leave the page
     * content unchanged.
     */
    private void setupErrorPage() {
        if (netState.isNoNetwork()) {
            NetworkListenerUtil.getNetworkSubject().onNext(true);
            KeyboardUtils.hideKeyboard(((MainActivity) getContext()));
        }

        switch (netState.getState()) {
            case NOT_FOUND:
                setupNotFoundPage();
                break;
            case FAILURE:
                setupFailurePage();
                break;
            case NO_NETWORK:
                setupNoNetworkPage();
                break;
        }
    }

    /**
     * Hides back button and header; the image resource is animated, so it goes through Glide, and
     * the button reads as go home, matching clickPositiveBtn.
     */
    private void setupFailurePage() {
        setBackButton(GONE);
        setHeaderVisibility(GONE);
        setTitleImage(R.raw.response_fail, true);
        setHeaderText(TranslatesUtil.translate("title_categories", getContext()));
        setTitleText(TranslatesUtil.translate("response_fail_title_text", getContext()));
        setMessageText(TranslatesUtil.translate("response_fail_message_text", getContext()));
        setMainBtnTxt(TranslatesUtil.translate("go_home_text", getContext()));
        setTitleDimensions();
    }

    /**
     * Takes focus so this view receives key events. A back-key press with action 0, which is
     * ACTION_DOWN, is always consumed, but is passed to goBack only outside FAILURE and
     * NO_NETWORK, so back is blocked on those two pages; for example, NOT_FOUND plus back calls
     * goBack. Other keys and actions pass through.
     */
    private void setupNativeBackButton() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!netState.isFailure() && !netState.isNoNetwork())
                    listener.goBack();
                return true;
            }
            return false;
        });
    }

    /**
     * The button reads as refresh, which matches the NO_NETWORK branch of clickPositiveBtn.
     */
    private void setupNoNetworkPage() {
        setBackButton(GONE);
        setHeaderVisibility(GONE);
        setTitleImage(R.drawable.no_internet_connection_logo, true);
        setHeaderText(TranslatesUtil.translate("title_categories", getContext()));
        setTitleText(TranslatesUtil.translate("where_is_internet", getContext()));
        setMessageText(TranslatesUtil.translate("check_internet_connection", getContext()));
        setMainBtnTxt(TranslatesUtil.translate("refresh_title", getContext()));
        setTitleDimensions();
    }

    /**
     * Shows header and back button and sets a static image directly, with no size change.
     */
    private void setupNotFoundPage() {
        setBackButton(VISIBLE);
        setHeaderVisibility(VISIBLE);
        setTitleImage(R.drawable.page_not_found, false);
        setHeaderText(TranslatesUtil.translate("no_content_header_text", getContext()));
        setTitleText(TranslatesUtil.translate("not_found_title_text", getContext()));
        setMessageText(TranslatesUtil.translate("not_found_message_text", getContext()));
        setMainBtnTxt(TranslatesUtil.translate("go_home_text", getContext()));
    }

    public void goHome() {
        if (listener != null) listener.goToHomeFragment();
    }

    /**
     * If the interceptor has recorded a last request URL, the retry callback repeats that request;
     * if the URL is null or empty, the listener reloads the app instead.
     */
    public void refresh() {
        if (StringUtil.isNotNullOrEmpty(NetworkConnectionInterceptor.getLastRequestUrl())) {
            if (retryRequest != null) retryRequest.retryRequest();
        } else {
            if (listener != null) listener.reloadApp();
        }
    }

    /**
     * Also wires the header: on NOT_FOUND tapping it goes back, and in other states its click
     * listener is cleared. It reads netState, so it must run after setState has set a state.
     */
    public void setBackButton(int visibility) {
        if (backBtn != null) {
            backBtn.setVisibility(visibility);
            if (netState.isNotFound())
                header.setOnClickListener(view -> listener.goBack());
            else
                header.setOnClickListener(null);
        }
    }

    public void setHeaderText(String text) {
        if (headerText != null) StringUtil.setText(text, headerText);
    }

    public void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
        divider.setVisibility(visibility);
    }

    /**
     * Looks the background view up in the hosting activity's view tree rather than inside this
     * layout.
     */
    public void setInterstitialBackgroundVisibility(int visibility) {
        final Activity activity = ((Activity) getContext());
        if (activity != null) {
            View view = activity.findViewById(R.id.interstitial_background);
            if (view != null) view.setVisibility(visibility);
        }
    }

    public void setListener(final Refreshable listener) {
        this.listener = listener;
    }

    /**
     * Debounces taps: each one cancels the pending action and schedules it 500 ms later, so two
     * taps 200 ms apart run the action once, 500 ms after the second. A Handler built without a
     * looper binds to the calling thread, here the UI thread.
     */
    public void setMainBtn(int visibility) {
        if (btn != null) {
            btn.setVisibility(visibility);
            btn.setOnClickListener(view -> {
                if (clickHandler != null) clickHandler.removeCallbacks(clickPositiveBtn);
                clickHandler = new Handler();
                clickHandler.postDelayed(clickPositiveBtn, 500);
            });
        }
    }

    public void setMainBtnTxt(String text) {
        if (btn != null) StringUtil.setText(text, btn);
    }

    public void setMessageText(String text) {
        if (msgTxt != null) StringUtil.setText(text, msgTxt);
    }

    public void setRetryRequestListener(RetryRequest listener) {
        retryRequest = listener;
    }

    /**
     * The deferral check comes first so that netState stays SHOWING_INTERSTITIAL while the
     * interstitial is up. Deferred states are not logged, and only states for which
     * needToShowErrState is true change any views.
     */
    public void setState(final NetworkState networkState) {

        if (isInterstitialShowing(networkState)) {
            tempNetState = networkState;
            return;
        }

        netState = networkState;

        if (listener != null) listener.logError(networkState);

        if (netState.needToShowErrState()) {
            switch (networkState.getState()) {
                case LOADING:
                    ((Activity) getContext()).runOnUiThread(this::processLoading);
                    break;
                case SUCCESS:
                    ((Activity) getContext()).runOnUiThread(this::processSuccess);
                    break;
                case FAILURE:
                case NO_NETWORK:
                case NOT_FOUND:
                    ((Activity) getContext()).runOnUiThread(this::processError);
                    break;
                case DISMISS_INTERSTITIAL:
                    ((Activity) getContext()).runOnUiThread(this::processInterstitialDismissAction);
                    break;
                case SHOWING_INTERSTITIAL:
                    ((Activity) getContext()).runOnUiThread(this::processInterstitialShowingAction);
                    break;
            }
            ((Activity) getContext()).runOnUiThread(this::setupNativeBackButton);
        }
    }

    /**
     * Animated resources load through Glide with the application context, tying the request to the
     * application rather than to this view; others are set directly.
     */
    public void setTitleImage(int id, boolean isAnim) {
        if (titleImage != null) {
            if (isAnim) {
                Glide
                    .with(getContext().getApplicationContext())
                    .load(id)
                    .into(titleImage);
            } else titleImage.setImageResource(id);
        }
    }

    /**
     * Casts the image's params, so the image must sit inside a ConstraintLayout; the params are
     * reassigned so the new size triggers a layout pass.
     */
    public void setTitleImageSize(int height, int width) {
        if (titleImage != null) {
            ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) titleImage.getLayoutParams();
            params.height = height;
            params.width = width;
            titleImage.setLayoutParams(params);
        }
    }

    public void setTitleText(String text) {
        if (titleText != null) StringUtil.setText(text, titleText);
    }

    /**
     * Clears only a not-found page by applying a success state; any other state is left as it is.
     */
    public void shouldChangeSuccessState() {
        if (netState != null && netState.isNotFound()) setState(NetworkState.createSuccessState());
    }

    /**
     * Callbacks into the host for navigation, error logging and app reload.
     */
    public interface Refreshable {

        void goBack();

        void goToHomeFragment();

        void logError(NetworkState netState);

        void reloadApp();
    }

    /**
     * Repeats the last network request when refresh finds a recorded URL.
     */
    public interface RetryRequest {
        void retryRequest();
    }
}
