/*
 * Rating prompt whose display is governed by counters kept through AppRatePreferenceUtil and a
 * date kept through PreferenceUtil. shouldOpenDialog combines these values. Every way out of the
 * dialog (rate, feedback, later or cancel) calls prepareShowPopUp, which rewrites the popup date,
 * resets the required app enters and iterates the rate-click counter. Rate opens the store page,
 * feedback opens an email chooser, and later only closes the dialog.
 */
package com.ralnodor.whatsapp.stickers.screens.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

import javax.inject.Inject;

public final class RateDialog extends BaseDialog {

    public static final String TAG = "RATING";
    public static final int LIMIT_OPENS = 1;
    @BindView(R.id.rate_dialog_message)
    TextView rateDialogTitle;
    @BindView(R.id.rate_dialog_negative)
    Button negativeButton;
    @BindView(R.id.rate_dialog_positive)
    Button positiveButton;
    @BindView(R.id.rate_dialog_later)
    ImageView laterButton;
    @Inject
    MetricaPreferences metricaPref;
    /**
     * The button handlers replace mContext with the view's context before saving preferences.
     */
    private Context mContext;

    public RateDialog() {
    }

    private RateDialog(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Dev mode shortens both thresholds, to 5 enters and 1 buffer day instead of 50 and 30, so the
     * prompt comes back sooner.
     */
    private int getExpectedAppEnters() {
        return MainConfigs.isDevMode() ? 5 : 50;
    }

    private int getOpenPopupBufferDays() {
        return MainConfigs.isDevMode() ? 1 : 30;
    }

    private boolean needToBeRated() {
        // With LIMIT_OPENS at 1, a stored click count of 0 or 1 still allows the prompt, while 2
        // blocks it.
        return AppRatePreferenceUtil.getAppRateClicks(mContext) <= LIMIT_OPENS;
    }

    /**
     * Goes through the private constructor so that a context is available for shouldOpenDialog
     * before the fragment is attached.
     */
    public static RateDialog newInstance(Context context) {
        return new RateDialog(context);
    }

    /**
     * Check if user needs to be rated and the rating popup should be shown
     */
    public boolean shouldOpenDialog() {
        int actualSentPostcards = AppRatePreferenceUtil.getActualSentPostcards(mContext);
        int expectedSentPostcards = AppRatePreferenceUtil.getExpectedSentPostcards(mContext);
        int actualAppEnters =  AppRatePreferenceUtil.getActualAppEnters(mContext);
        int expectedAppEnters = AppRatePreferenceUtil.getExpectedAppEnters(mContext);
        // All four checks must pass; for example, 50 actual enters against an expected 50 passes,
        // but 49 fails. The date check gets 3 along with the same file and key that
        // prepareShowPopUp writes.
        return needToBeRated()
                && PreferenceUtil.isOverDate(mContext, 3, "cardapp", "app_rate_popup_date_key")
                && actualSentPostcards >= expectedSentPostcards
                && actualAppEnters >= expectedAppEnters;
    }

    private void prepareShowPopUp() {
        // Passes the buffer-day count (30, or 1 in dev mode) under the same file and key that
        // shouldOpenDialog checks.
        PreferenceUtil.setOpenPopupDate(mContext, getOpenPopupBufferDays(), "cardapp", "app_rate_popup_date_key");
        // Writes a fixed target rather than adding to the current one.
        AppRatePreferenceUtil.setExpectedAppEnters(mContext, getExpectedAppEnters());
        AppRatePreferenceUtil.iterateAppRateClicks(mContext);
    }

    private void redirectToEmail(String userId) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The subject carries the user id in brackets so that feedback can be matched to the user;
        // the address and the subject are each URI-encoded.
        String uriText = "mailto:" + Uri.encode("support@mail.example") +
                "?subject=" + Uri.encode("App feedback [" + userId + "]");
        Uri uri = Uri.parse(uriText);
        intent.setData(uri);
        // The chooser lets the user pick which mail app handles the SENDTO intent.
        startActivity(Intent.createChooser(intent, "Send Email"));

    }

    private void setNegativeButtonAction() {
        // Takes the context from the button's view before prepareShowPopUp writes preferences
        // through it.
        mContext = negativeButton.getContext();
        prepareShowPopUp();
        String userId = metricaPref.getAppMetricaUserId();
        redirectToEmail(userId);
        logService.logToRemoteProviders("ratingFeedbackCLicked");
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rating;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "ratePopupDialogOpen";
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        // This dialog has no presenter, so BaseDialog receives null.
        return null;
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    @Override
    protected void initViewComponents() {
        setTranslates();
        positiveButton.setOnClickListener(view -> {
            mContext = positiveButton.getContext();
            prepareShowPopUp();
            try {
                // Tries the store app's URI first; if no activity can handle it, opens the web
                // store page instead and records the exception.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.ralnodor.whatsapp.stickers")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.ralnodor.whatsapp.stickers")));
                CrashlyticsUtils.logException(e);
            }
            logService.logToRemoteProviders("ratingRateCLicked");
            dismiss();
        });
        negativeButton.setOnClickListener(view -> setNegativeButtonAction());
        laterButton.setOnClickListener(view -> {
            prepareShowPopUp();
            logService.logToRemoteProviders("ratingLaterClicked");
            dismiss();
        });
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // A cancel is treated like "later": it logs the same event and runs the same
        // prepareShowPopUp.
        logService.logToRemoteProviders("ratingLaterClicked");
        prepareShowPopUp();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A square dialog, 270sdp on each side, as in the popup ad dialog.
        DialogUtil.setDialogSize(
                getContext(),
                getDialog(),
                R.dimen._270sdp,
                R.dimen._270sdp);
    }

    @Override
    public void setTranslates() {
        // Texts are looked up by translation key instead of being read straight from resources.
        StringUtil.setText(TranslatesUtil.translate("rate_dialog_message", getContext()), rateDialogTitle);
        StringUtil.setText(TranslatesUtil.translate("rating_dialog_negative", getContext()), negativeButton);
        StringUtil.setText(TranslatesUtil.translate("rating_dialog_positive", getContext()), positiveButton);
    }
}
