/*
 * Shows a progress dialog for a GIF send, with a translated message, a progress bar and a percent
 * label. One shared instance is reused across calls. Callers push progress into it through
 * setupButtons, which does nothing until initViewComponents has bound the views.
 */
package com.ralnodor.whatsapp.stickers.screens.gifsendpopup;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

public final class GifSendDialog extends BaseDialog {
    public static final String TAG = "GIF_SEND";

    @SuppressLint("StaticFieldLeak")
    private static GifSendDialog gifSendDialog;
    ProgressBar progressBar;
    TextView percentTextView;
    TextView mainTextView;

    public static synchronized GifSendDialog newInstance() {
        if (gifSendDialog == null)
            gifSendDialog = new GifSendDialog();
        // On the first call the views are still null, so this reset to 0% only takes effect on a
        // reused dialog that already has its views.
        gifSendDialog.setupButtons(0);
        return gifSendDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_gif;
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewComponents() {
        mainTextView = requireView().findViewById(R.id.mainTextView);
        percentTextView = requireView().findViewById(R.id.percent);
        progressBar = requireView().findViewById(R.id.progressBar);
        setTranslates();
        // Stops a tap outside the window from closing the dialog while the send runs; getDialog
        // can be null when the fragment has no dialog.
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogUtil.setDialogSize(getContext(), getDialog(),
                R.dimen._300sdp, R.dimen._300sdp);
    }

    public void resetProgressbar() {
        if (progressBar != null)
            progressBar.setProgress(0);
    }

    // Updates the progress bar and the percent label.
    public void setupButtons(int progress) {
        // Covers calls made before initViewComponents has found the views, including the one from
        // newInstance.
        if (progressBar == null || percentTextView == null)
            return;

        // For example, 42 becomes the label "42%"; the value is not clamped, so the label shows
        // whatever number was passed in.
        String percentText = progress + "%";

        progressBar.setProgress(progress);
        percentTextView.setText(percentText);
    }

    @Override
    public void setTranslates() {
        mainTextView.setText(TranslatesUtil.translate("making_magic", getContext()));
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "shareDialogOpen";
    }
}
