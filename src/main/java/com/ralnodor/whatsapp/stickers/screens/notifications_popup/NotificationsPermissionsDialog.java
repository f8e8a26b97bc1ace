/*
 * Shows a dialog asking the user to allow notifications, and tracks in preferences how many times
 * it has been shown. Every way out of the dialog calls the callback's
 * requestNotificationPermissions: the close icon, the action button and cancelling. newInstance
 * keeps one static instance per context, and onAttach fills the context and callback when the
 * framework creates the dialog without them. Each view creation raises the stored display count.
 * shouldAskPermissionsSecondTime compares that count and the app-rate counters with fixed
 * thresholds to decide whether to show it again.
 */
package com.ralnodor.whatsapp.stickers.screens.notifications_popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.screens.rating.AppRatePreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

public final class NotificationsPermissionsDialog extends BaseDialog {

    /**
     * Holds the shared dialog. A call to newInstance with a different context replaces it, and
     * the callback is then taken from that call.
     */
    @SuppressLint("StaticFieldLeak")
    private static NotificationsPermissionsDialog notificationsPermissionsDialog;
    public static final String TAG = NotificationsPermissionsDialog.class.getName();

    /*
     * Popup will be displayed second time after EXPECTED_SENT_POSTCARDS postcards sent
     * and EXPECTED_APP_ENTERS app enters
     *
     * If users clicks close or action button, manages by sending OS request to granting
     * permissions.
     *
     * */

    private final int EXPECTED_SENT_POSTCARDS = 3;
    /**
     * Both thresholds are fixed per instance and are compared with >= in
     * shouldAskPermissionsSecondTime; they are not the stored expected values kept by
     * AppRatePreferenceUtil.
     */
    private final int EXPECTED_APP_ENTERS = 2;

    /**
     * Set either by the private constructor through newInstance or, when still null, from the host
     * context in onAttach; the click listeners and onCancel all call it.
     */
    private RequestNotificationPermissionsInterface permissionsInterface;

    ImageView dialogCloseImageView;
    Button dialogActionButton;
    TextView dialogTitle;
    TextView dialogSubtitle;

    public interface RequestNotificationPermissionsInterface {
        void requestNotificationPermissions();
    }

    /**
     * A no-argument construction leaves mContext and the callback null, so onAttach has to fill
     * them from the host context.
     */
    public NotificationsPermissionsDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context already given through newInstance is kept; the attach context is used only
        // when none was set.
        if (mContext == null) {
            mContext = context;
        }
        // The host context supplies the callback only if it implements the interface; otherwise
        // the field keeps whatever newInstance gave it.
        if (permissionsInterface == null && context instanceof RequestNotificationPermissionsInterface) {
            permissionsInterface = (RequestNotificationPermissionsInterface) context;
        }
    }

    private NotificationsPermissionsDialog(Context context, RequestNotificationPermissionsInterface permissionsInterface) {
        this.mContext = context;
        this.permissionsInterface = permissionsInterface;
    }

    /*
     * Close button fades in with a delay to encourage user to read title and subtitle of dialog
     *
     * */

    @Override
    protected void initViewComponents() {
        dialogCloseImageView = requireView().findViewById(R.id.notification_dialog_close);
        dialogActionButton = requireView().findViewById(R.id.notification_dialog_action_button);
        dialogTitle = requireView().findViewById(R.id.notification_dialog_title);
        dialogSubtitle = requireView().findViewById(R.id.notification_dialog_subtitle);

        // Texts are set before the animation and listeners; setTranslates does nothing without a
        // context, which leaves the layout's default texts.
        setTranslates();

        animateCloseButtonAppearance();

        // The close icon and the action button behave the same way: they request permissions first
        // and then dismiss.
        dialogCloseImageView.setOnClickListener(v -> {
            permissionsInterface.requestNotificationPermissions();
            dismiss();
        });

        dialogActionButton.setOnClickListener(v -> {
            permissionsInterface.requestNotificationPermissions();
            dismiss();
        });
    }

    private void animateCloseButtonAppearance() {
        if (mContext == null) return;
        Animation dialogCloseAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in_close);
        // The start offset is in milliseconds, so the fade begins three seconds after
        // startAnimation is called here.
        dialogCloseAnimation.setStartOffset(3000);
        dialogCloseImageView.startAnimation(dialogCloseAnimation);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two dialogs. The instance is kept
     * until a call comes with a different context.
     */
    public static synchronized NotificationsPermissionsDialog newInstance(Context context, RequestNotificationPermissionsInterface permissionsInterface) {
        // The contexts are compared by reference. A second call with the same context returns the
        // old instance and keeps its old callback, even when a different callback is passed.
        if (notificationsPermissionsDialog == null || notificationsPermissionsDialog.mContext != context) {
            notificationsPermissionsDialog = new NotificationsPermissionsDialog(context, permissionsInterface);
        }
        return notificationsPermissionsDialog;
    }

    /*
     * Permissions are requested also when dialog is canceled
     * */

    @Override
    public void onCancel(DialogInterface dialog) {
        permissionsInterface.requestNotificationPermissions();
        super.onCancel(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notification_permissions_dialog;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        // The stored display count is appended to the name. For example, a count of 1 gives
        // "NotificationsPopUp1", and with no context the count reads as 0.
        return "NotificationsPopUp" + NotificationsPermissionsDialogPreferencesUtil.getDisplayedCount(mContext);
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        // The dialog has no presenter and reads all its state directly from preferences.
        return null;
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the width and height dimension resources on every resume, so the size is set
        // again after each return to the foreground.
        DialogUtil.setDialogSize(getContext(), getDialog(), R.dimen._244sdp, R.dimen._252sdp);
    }

    @Override
    protected void setTranslates() {
        if (mContext == null) return;
        dialogTitle.setText(TranslatesUtil.translate("notification_permissions_dialog_title", mContext));
        dialogSubtitle.setText(TranslatesUtil.translate("notification_permissions_dialog_subtitle", mContext));
        dialogActionButton.setText(TranslatesUtil.translate("notification_permissions_dialog_action_button_title", mContext));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation counts as one display, and that includes a view created again for the
        // same dialog.
        incrementDisplayCount();
    }

    /**
     * All three conditions must hold. For example, 3 postcards, 2 enters and a display count of 1
     * give true, while a display count of 2 gives false, so the dialog is shown at most twice.
     * Without a context every read is 0, so the result is false.
     */
    public boolean shouldAskPermissionsSecondTime() {
        int actualSentPostcardCount = AppRatePreferenceUtil.getActualSentPostcards(mContext);
        int actualAppEntersCount = AppRatePreferenceUtil.getActualAppEnters(mContext);
        int displayedCount = NotificationsPermissionsDialogPreferencesUtil.getDisplayedCount(mContext);
        return (actualSentPostcardCount >= EXPECTED_SENT_POSTCARDS &&
                actualAppEntersCount >= EXPECTED_APP_ENTERS &&
                displayedCount < 2);
    }

    /*
     * Incrementing displayed count in preferences
     *
     * */

    private void incrementDisplayCount() {
        int currentCount = NotificationsPermissionsDialogPreferencesUtil.getDisplayedCount(mContext);
        // With the pre-increment, a stored 0 becomes 1. Without a context the read gives 0 and the
        // write is skipped.
        NotificationsPermissionsDialogPreferencesUtil.setDisplayedCount(mContext, ++currentCount);
    }
}
