/*
 * Shows an error page whose content the presenter chooses from an error code, and sends the user
 * to the stickers screen or back. newInstance stores the code and a config-error flag in the
 * arguments, and onAttach reads them back into fields. initViewComponents then attaches the
 * presenter, lets it fill the page through the view setters, installs a back-key handler and logs
 * an event named after the code. The config-error flag removes the header tap and makes the back
 * key do nothing.
 */
package com.ralnodor.whatsapp.stickers.screens.error;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.screens.error.mvp.ErrorPagePresenter;
import com.ralnodor.whatsapp.stickers.screens.error.mvp.ErrorPageView;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import javax.inject.Inject;

public class ErrorPageFragment extends BaseFragment implements ErrorPageView {

    /**
     * Argument keys: the first holds the error code, the second holds the config-error boolean
     * despite its name.
     */
    private static final String ERROR_CODE_KEY = "error_code_key";
    private static final String ERROR_CODE_LOCATION = "error_code_location";

    @Inject
    ErrorPagePresenter presenter;

    @BindView(R.id.error_page_back_btn)
    View backBtn;

    @BindView(R.id.error_page_header_text)
    TextView headerText;

    @BindView(R.id.error_page_title_image)
    ImageView titleImage;

    @BindView(R.id.error_page_title_text)
    TextView titleText;

    @BindView(R.id.error_page_message_text)
    TextView messageText;

    @BindView(R.id.error_page_home_button)
    Button homeBtn;

    @BindView(R.id.error_page_home_card_view)
    CardView homeCardView;

    @BindView(R.id.error_page_bar_layout)
    ConstraintLayout header;

    @BindView(R.id.error_page_divider)
    View divider;

    /**
     * Both fields stay at 0 and false when the fragment has no arguments, since onAttach only
     * reads them when a bundle is present.
     */
    private int errorCode;
    private boolean isConfigError;

    public ErrorPageFragment() {
    }

    public static ErrorPageFragment newInstance(int errorCode, boolean isConfigError) {
        // The fragment is created just below, so it is not yet added and the arguments bundle is
        // attached.
        ErrorPageFragment fragment = new ErrorPageFragment();

        if(!fragment.isAdded()) {
            Bundle args = new Bundle();
            args.putInt(ERROR_CODE_KEY, errorCode);
            args.putBoolean(ERROR_CODE_LOCATION, isConfigError);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Reads the values before super.onAttach runs; a missing key falls back to 0 or false.
        if (getArguments() != null) {
            errorCode = getArguments().getInt(ERROR_CODE_KEY, 0);
            isConfigError = getArguments().getBoolean(ERROR_CODE_LOCATION, false);
        }

        super.onAttach(context);
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "errorPageOpened";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_page;
    }

    @Override
    protected void initViewComponents() {
        // The presenter is attached before initView so it has a view to call the setters below on;
        // errorCode must already hold the value from onAttach.
        presenter.attach(this);
        presenter.initView(getContext(), errorCode);
        // Needs the fragment's root view; if getView() is still null the back-key handler is not
        // installed.
        setupNativeBackButton();
        logEvents();
    }

    @Override
    protected ErrorPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showDataLayout() {
        if(fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideServiceLayout() {}

    @Override
    public void setState(NetworkState state) {}

    @Override
    public void setBackButton(int visibility) {
        if(backBtn != null) {
            backBtn.setVisibility(visibility);

            // On a config error the header gets no click handler; otherwise tapping it opens the
            // stickers screen. This wiring only happens when backBtn is bound.
            if(isConfigError) {
                header.setOnClickListener(null);
            } else {
                header.setOnClickListener(v -> router.goToStickers());
            }
        }
    }

    @Override
    public void setHeaderVisibility(int visibility) {
        // Unlike the other setters, this one has no null check, so header and divider must already
        // be bound.
        header.setVisibility(visibility);
        divider.setVisibility(visibility);
    }

    @Override
    public void setHomeButton(int visibility) {
        if(homeCardView != null) {
            homeCardView.setVisibility(visibility);
            homeCardView.setOnClickListener(v -> router.goToStickers());
        }
    }

    @Override
    public void setTitleImage(int id, boolean isGIF) {
        if(titleImage != null) {
            // GIF resources go through Glide so they animate; plain resources are set directly on
            // the ImageView.
            if(isGIF) {
                Glide.with(this).load(id).into(titleImage);
            } else {
                titleImage.setImageResource(id);
            }
        }
    }

    @Override
    public void setTitleImageSize(int height, int width) {
        if(titleImage != null) {
            // The cast requires titleImage to sit inside a ConstraintLayout, otherwise it throws
            // ClassCastException.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleImage.getLayoutParams();
            params.height = height;
            params.width = width;
            titleImage.setLayoutParams(params);
        }
    }

    @Override
    public void setTitleImageMargin(int topMargin) {
        if(titleImage != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleImage.getLayoutParams();
            // Only the top margin is kept; left, right and bottom are reset to 0.
            params.setMargins(0, topMargin, 0, 0);
            titleImage.setLayoutParams(params);
        }
    }

    @Override
    public void setHeaderText(String text) {
        if(headerText != null) {
            StringUtil.setText(text, headerText);
        }
    }

    @Override
    public void setTitleText(String text) {
        if(titleText != null) {
            StringUtil.setText(text, titleText);
        }
    }

    @Override
    public void setMessageText(String text) {
        if(messageText != null) {
            StringUtil.setText(text, messageText);
        }
    }

    @Override
    public void setHomeButtonText(String text) {
        if(homeBtn != null) {
            StringUtil.setText(text, homeBtn);
        }
    }

    private void setupNativeBackButton() {
        if (getView() != null) {
            // The root view is made focusable and given focus so it receives key events for the
            // listener below.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back key down is always consumed: on a config error nothing happens, so the
                    // user stays here; otherwise the router goes back. Other keys and back key up
                    // return false and pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if(!isConfigError) {
                            router.goBack();
                        }
                        return true;
                    }
                }
                return false;
            });
        }
    }

    private void logEvents() {
        // A code of 404 logs "error404PageOpened"; any other code, such as 500 or the default 0,
        // logs "errorPageOpened".
        logService.logToRemoteProviders(errorCode == 404 ? "error404PageOpened" : "errorPageOpened");
    }

    @Override
    public String getFullSlug() {
        return "errorPage";
    }
}
