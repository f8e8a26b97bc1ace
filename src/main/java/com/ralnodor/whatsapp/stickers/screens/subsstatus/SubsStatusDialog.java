/*
 * Shows the result of a subscription purchase in a dialog with a title, a message, an image and an
 * OK button. The caller passes a status code to newInstance, which puts it in the arguments
 * bundle, and onAttach reads it back. The title, text and image follow
 * PhUtils.hasActivePurchase(): with an active purchase they show success and confetti, otherwise
 * an error and an alarm image. Close and OK both relaunch the host activity's intent and then
 * dismiss the dialog. A touch outside the dialog does not close it.
 */
package com.ralnodor.whatsapp.stickers.screens.subsstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

public class SubsStatusDialog extends BaseDialog {
    public static final String TAG = "SubsStatusDialog";
    public static final String SUBS_ERROR_KEY = "subsErrorKey";
    @SuppressLint("StaticFieldLeak")
    private static SubsStatusDialog subsStatusDialog;
    ImageView close;
    TextView subsTitle;
    TextView message;
    Button btnOk;
    ImageView image;
    PaymentService paymentService;
    /**
     * Filled in onAttach from the SUBS_ERROR_KEY argument, which is before initViewComponents
     * calls setTranslates.
     */
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_subs_status;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "subsStatusDialogOpen";
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        // This dialog has no presenter.
        return null;
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    private void dismissDialog() {
        if (getActivity() != null) {
            // Restarts the host activity's own intent with request code 10 before closing.
            // dismissAllowingStateLoss lets the dismiss go ahead even after the activity has saved
            // its state.
            getActivity().startActivityForResult(getActivity().getIntent(), 10);
            dismissAllowingStateLoss();
        }
    }

    /**
     * The active-purchase check picks the text key, for example subs_success_title when a purchase
     * is active and subs_error_title when none is.
     */
    private String getSubsTitle(int status) {
        if (PhUtils.hasActivePurchase())
            return TranslatesUtil.translate("subs_success_title", getContext());
        else
            return TranslatesUtil.translate("subs_error_title", getContext());
    }

    private String getSubsDescription(int status) {
        if (PhUtils.hasActivePurchase()) {
            return TranslatesUtil.translate("subs_success_message", getContext());
        } else {
            return TranslatesUtil.translate("service_unavailable_code", getContext());
        }
    }

    public static SubsStatusDialog newInstance(int subsErrorStatus) {
        subsStatusDialog = new SubsStatusDialog();
        if (!subsStatusDialog.isAdded()) {
            Bundle args = new Bundle();
            args.putInt(SUBS_ERROR_KEY, subsErrorStatus);
            subsStatusDialog.setArguments(args);
        }
        return subsStatusDialog;
    }


    @Override
    protected void initViewComponents() {
        // All views must be bound before setTranslates runs below, because it writes into them.
        close = requireView().findViewById(R.id.close);
        subsTitle = requireView().findViewById(R.id.subs_title);
        message = requireView().findViewById(R.id.subs_message);
        btnOk = requireView().findViewById(R.id.subs_btn);
        image = requireView().findViewById(R.id.subs_image);
        close.setOnClickListener(v -> dismissDialog());

        btnOk.setOnClickListener(v -> dismissDialog());
        setTranslates();

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void setTranslates() {
        String title = getSubsTitle(status);
        String description = getSubsDescription(status);
        // The same purchase check as the title and message, so the image always matches the text.
        int img = PhUtils.hasActivePurchase() ? R.drawable.confetti : R.drawable.alarm;
        subsTitle.setText(title);
        message.setText(description);
        image.setImageResource(img);
        btnOk.setText(TranslatesUtil.translate("ok", getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments the status keeps its default of 0.
        if (getArguments() != null) {
            status = getArguments().getInt(SUBS_ERROR_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the dialog to a fixed square size on every resume.
        DialogUtil.setDialogSize(getContext(), getDialog(), R.dimen._270sdp, R.dimen._270sdp);
    }
}
