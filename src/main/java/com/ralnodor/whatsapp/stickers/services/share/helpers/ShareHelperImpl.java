/*
 * Builds, shows and tears down the share bottom sheet and launches the chosen share intent.
 * initShareDialog creates the dialog and fills a five-column grid through ShareItemAdapter.
 * setupShareDialog then wires the Other button and shows the sheet, and setupShareDialogListeners
 * hooks dismissal and network loss. The dialog, its intent and the caller's callback live in
 * fields shared by these steps, and a new dialog is built only when none is showing. startIntent
 * opens the system chooser, updates the sent-postcard count for postcards, and closes the sheet.
 */
package com.ralnodor.whatsapp.stickers.services.share.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.rating.AppRatePreferenceUtil;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;
import com.ralnodor.whatsapp.stickers.screens.share.ShareItemAdapter;
import com.ralnodor.whatsapp.stickers.services.network.utils.NetworkListenerUtil;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareServiceCallback;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.ShareUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

import app.model.PostcardMedia;

public class ShareHelperImpl implements ShareHelper {

    private final Context mContext;
    /**
     * The current sheet. initShareDialog sets it, and only dismissShareDialog clears it, and only
     * when the sheet was showing.
     */
    private BottomSheetDialog dialog;
    /**
     * Intent of the current sheet, used by the Other button. It is replaced only when a new sheet
     * is built.
     */
    private Intent intent;
    private boolean isInProgressShareLoader = false;
    /**
     * Callback for the current sheet's events. It is replaced on every initShareDialog call, even
     * one that returns early, and cleared after the Other button is used.
     */
    private ShareServiceCallback shareServiceCallback;

    public ShareHelperImpl(Context context) {
        this.mContext = context;
    }

    private void setOnResumeActions() {
        ShareUtil.setNeedToOpenShareOnResume(true);
    }

    private void setupShareDialogListeners() {
        // On dismissal, the callback stored at that moment receives onDialogDismissed and the
        // current network disposable is removed.
        dialog.setOnDismissListener(dialog -> {
            if (shareServiceCallback != null) {
                shareServiceCallback.onDialogDismissed();
            }
            NetworkListenerUtil.deleteNetworkDisposable(NetworkListenerUtil.getNetworkDisposable());
        });

        // This is registered again each time a sheet is built. On network loss it dismisses the
        // sheet if it is showing, which runs the dismiss listener above. Errors from dismiss are
        // recorded rather than thrown.
        NetworkListenerUtil.onNetworkDisappears(() -> {
            if (this.dialog != null && this.dialog.isShowing()) {
                try {
                    this.dialog.dismiss();
                } catch (Exception ignore) {
                    FirebaseCrashlytics.getInstance().recordException(ignore);
                }
            }
        });
    }

    @Override
    public Intent initShareTxtIntent(String text) {
        Intent shareTextIntent = new Intent(Intent.ACTION_SEND);
        shareTextIntent.setType("text/plain");
        shareTextIntent.putExtra(Intent.EXTRA_TEXT, text);
        return shareTextIntent;
    }

    @Override
    public void dismissShareDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The field is cleared only after a visible sheet is dismissed. A sheet that was never
            // shown stays referenced.
            dialog = null;
        }
    }

    @Override
    public void initShareDialog(Intent intent, Activity activity, ShareService service, PostcardMedia mediaInfo, ShareType type, List<ShareItem> items, ShareServiceCallback shareServiceCallback) {
        // The callback is stored before the showing check. A second call while a sheet is up
        // therefore swaps the callback but keeps the old intent, items and dialog.
        this.shareServiceCallback = shareServiceCallback;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        this.intent = intent;
        dialog = new BottomSheetDialog(activity);
        // The content view is passed as parent with attachToRoot false, so it only supplies layout
        // params while setContentView does the attaching.
        dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.fragment_intent_chooser, (ViewGroup) dialog.findViewById(android.R.id.content), false));
        RecyclerView recyclerView = dialog.findViewById(R.id.social_share);

        // Five columns: for example, seven targets fill one row of five and a second row of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);

        // Skipped if the layout has no social_share view, which leaves the sheet without targets.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(new ShareItemAdapter(activity, service, intent, items, mediaInfo, type));
        }

        // setupShareDialog needs the dialog built above. The listeners are attached after the
        // sheet is shown.
        setupShareDialog(activity, type, shareServiceCallback);
        setupShareDialogListeners();
    }

    @Override
    public void setupShareDialog(Activity activity, ShareType shareType, ShareServiceCallback shareServiceCallback) {
        // dialog is read without a null check, so this must run after initShareDialog.
        TextView textView = dialog.findViewById(R.id.button_other);

        if (textView != null) {
            StringUtil.setText(TranslatesUtil.translate("other", mContext), textView);

            // Other launches the sheet's own stored intent through the system chooser, with the
            // action type taken from the share type.
            textView.setOnClickListener(view -> {
                PhUtils.ignoreNextAppStart();
                startIntent(activity, intent, shareType.getActionType(), shareType);

                // Sends onDialogAppeared through the callback passed in, then clears the field so
                // the dismiss listener stops reporting to it.
                if (shareServiceCallback != null) {
                    shareServiceCallback.onDialogAppeared();
                    this.shareServiceCallback = null;
                }
            });
        }

        if (dialog != null) {
            try {
                // Nothing is shown for a finishing activity. onDialogAppeared fires just before
                // show. If show throws, the user sees the translated error toast and the exception
                // goes to Crashlytics.
                if (!activity.isFinishing()) {
                    if (shareServiceCallback != null) {
                        shareServiceCallback.onDialogAppeared();
                    }
                    dialog.show();
                }
            } catch (Exception e) {
                Toast.makeText(mContext, TranslatesUtil.translate("error_message", mContext), Toast.LENGTH_SHORT).show();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void startIntent(Activity activity, Intent intent, String type, ShareType shareType) {
        if (activity != null) {
            // Postcards only: the sent counter goes up and ShareUtil is told to open sharing on
            // resume. Both happen before the chooser launch, so the postcard is counted even if
            // the launch fails.
            if (shareType.equals(ShareType.POSTCARD)) {
                iterateSentPostcardOrSticker();
                setOnResumeActions();
            }
            try {
                // Launch failures are recorded, not thrown, so the sheet below still closes.
                activity.startActivity(Intent.createChooser(intent, TranslatesUtil.translate("share_postcard_dialog_title", activity)));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // The sheet closes after launch, but unlike dismissShareDialog this keeps the dialog
            // field set.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public boolean isInProgressShareLoader() {
        // A plain flag with no effect inside this class. Callers set and read it through
        // ShareService.
        return isInProgressShareLoader;
    }

    @Override
    public void setInProgressShareLoader(boolean inProgressShareLoader) {
        isInProgressShareLoader = inProgressShareLoader;
    }

    @Override
    public void iterateSentPostcardOrSticker() {
        // Read-modify-write of the stored count; for example, 4 becomes 5.
        int count = AppRatePreferenceUtil.getActualSentPostcards(mContext);
        AppRatePreferenceUtil.setActualSentPostcards(mContext, count + 1);
    }
}
