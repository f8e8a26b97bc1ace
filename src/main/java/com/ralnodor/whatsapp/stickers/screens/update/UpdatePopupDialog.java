/*
 * Shows a rate-limited popup asking the user to update the app, opening the store listing on
 * accept. shouldOpenDialog decides whether to show it from remote config flags and a stored
 * next-open date. Every way of closing the dialog (accept, later, or cancel) increments a stored
 * cancel count and sets a new next-open date through setCancelCount. newInstance keeps one static
 * instance, and mContext comes from the constructor, onAttach, or the clicked button's context.
 */
package com.ralnodor.whatsapp.stickers.screens.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

public final class UpdatePopupDialog extends BaseDialog {

    public static final String TAG = "UPDATE";
    /**
     * Single shared instance returned by newInstance; once created, later calls reuse it and
     * ignore their context argument.
     */
    private static UpdatePopupDialog updatePopupDialogInstance = null;
    @BindView(R.id.update_dialog_message)
    TextView updateMessage;

    @BindView(R.id.update_dialog_negative)
    TextView btnNegative;

    @BindView(R.id.update_dialog_positive)
    Button btnPositive;

    private Context mContext;

    /**
     * Used only by newInstance; the public no-argument constructor leaves mContext null until
     * onAttach fills it.
     */
    private UpdatePopupDialog(Context context) {
        this.mContext = context;
    }

    public UpdatePopupDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context given at construction is kept; the attach context only fills the gap when the
        // dialog was built through the no-argument constructor.
        if (mContext == null) {
            mContext = context;
        }
    }

    private void goToPlayStore() {
        // If no activity can handle the view intent, the user sees a translated fallback toast and
        // the exception goes to Crashlytics instead of crashing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralnodor.whatsapp.stickers")));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(mContext, TranslatesUtil.translate("update_fallback_message", getContext()), Toast.LENGTH_SHORT).show();
            CrashlyticsUtils.logException(anfe);
        }
    }

    public static synchronized UpdatePopupDialog newInstance(Context context) {
        if (updatePopupDialogInstance == null) {
            updatePopupDialogInstance = new UpdatePopupDialog(context);
        }
        return updatePopupDialogInstance;
    }

    /**
     * The stored count is incremented before saving, so the first dismissal (stored 0, becomes 1)
     * delays the next popup by 1 day and every later one (2, 3, ...) by 2 days.
     */
    private void setCancelCount(long cancelCount, Context context) {
        cancelCount++;
        UpdatePopupPreferencesUtil.setCancelCount(context, cancelCount);
        int days = 2;
        if (cancelCount <= 1)
            days = 1;

        PreferenceUtil.setOpenPopupDate(context, days, "pref_update_popup", "update_popup_date_key");

    }

    private void setUpdatePopUpLaterButton() {
        long cancelCount = UpdatePopupPreferencesUtil.getCancelCount(mContext);
        setCancelCount(cancelCount, mContext);
        dismiss();
    }

    /**
     * The hide flag overrides everything; otherwise the popup shows when the config forces it or
     * when the stored date check passes.
     */
    public static boolean shouldOpenDialog(Context context) {
        return !ConfigUtil.hideUpdatePopup() && (ConfigUtil.showUpdatePopup() || PreferenceUtil.isOverDate(context, -1, "pref_update_popup",
                "update_popup_date_key"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "updateDialogOpen";
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    @Override
    protected void initViewComponents() {
        setTranslates();
        // Accepting also counts as a dismissal, so if the user returns without updating, the popup
        // waits for the next scheduled date.
        btnPositive.setOnClickListener(view -> {
            // Refreshes mContext from the live view so preference writes use a current context.
            UpdatePopupDialog.this.mContext = btnPositive.getContext();
            long cancelCount = UpdatePopupPreferencesUtil.getCancelCount(mContext);
            setCancelCount(cancelCount, mContext);
            logService.logToRemoteProviders("acceptUpdateVersion");
            goToPlayStore();
            dismiss();

        });

        btnNegative.setOnClickListener(view -> {
            UpdatePopupDialog.this.mContext = btnNegative.getContext();
            long cancelCount = UpdatePopupPreferencesUtil.getCancelCount(mContext);
            setCancelCount(cancelCount, mContext);
            logService.logToRemoteProviders("declineUpdateVersion");
            dismiss();
        });
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Back-press or an outside tap is treated the same as "later": count incremented, next
        // date scheduled, dialog dismissed.
        setUpdatePopUpLaterButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized on each resume, with the same dimension resource for both arguments.
        DialogUtil.setDialogSize(
                getContext(),
                getDialog(),
                R.dimen._270sdp,
                R.dimen._270sdp
        );
    }

    @Override
    protected void setTranslates() {
        // Skipped when the fragment has no context, leaving the layout's default texts.
        if (getContext() != null) {
            String message = TranslatesUtil.translate("update_pop_up_text", getContext());
            updateMessage.setText(message);
            btnNegative.setText(TranslatesUtil.translate("rate_dialog_update_later", getContext()));
            btnPositive.setText(TranslatesUtil.translate("reload", getContext()));
        }
    }


}
