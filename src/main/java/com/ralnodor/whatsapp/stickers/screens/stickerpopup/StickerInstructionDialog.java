/*
 * Shows a popup telling the user how to add a sticker pack. The pack name is formatted into a
 * translated instruction text, the OK and back buttons both dismiss it, and a "don't show again"
 * checkbox writes its state to preferences. Every newInstance call returns one shared static
 * instance and only swaps its arguments while it is not added. initViewComponents binds the views
 * and reads the pack name, then fills the texts and wires the listeners. onResume sizes the
 * window, and onDismiss hands the main activity and 555 to PhUtils.onHappyMoment.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerpopup;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

public final class StickerInstructionDialog extends BaseDialog {

    public static final String TAG  = "StickerInstruction";
    /**
     * Preference file name and key that setupButtons passes to PreferenceUtil.setBoolean with the
     * checkbox state.
     */
    public static final String STICKER_INSTRUCTION_PREF_NAME ="stickerInstruction";
    public static final String STICKER_INSTRUCTION_CHECKED ="stickerInstructionChecked";
    /**
     * Argument key for the pack name; newInstance writes it and initViewComponents reads it back.
     */
    private static final String STICKER_INSTRUCTION_POPUP_DATA ="stickerInstructionPopupData";


    /**
     * The one instance handed out by newInstance; the lint suppression covers keeping a Fragment,
     * which reaches a Context, in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static StickerInstructionDialog stickerInstructionDialog;
    TextView nameTextView;
    CheckBox dontShowCheckBox;
    TextView dontShowTextView;
    TextView buttonAccept;
    LinearLayout dontShowContainer;

    private String packName;
    ImageView btnBack;

    /**
     * The instance is created once and then reused. While it is added, a new call leaves the old
     * arguments in place, so the shown dialog keeps its earlier pack name.
     */
    public static synchronized StickerInstructionDialog newInstance(String  packName) {

        if (stickerInstructionDialog == null) {
            stickerInstructionDialog = new StickerInstructionDialog();
        }

        if (!stickerInstructionDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString(STICKER_INSTRUCTION_POPUP_DATA, packName);
            stickerInstructionDialog.setArguments(bundle);
        }


        return stickerInstructionDialog;
    }

    /**
     * Must run after initViewComponents has found the views. Each toggle is written to preferences
     * at once, whether or not the user later taps OK.
     */
    private void setupButtons() {
        buttonAccept.setOnClickListener(v -> dismiss());
        btnBack.setOnClickListener(v -> dismiss());
        dontShowCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores the "Don't show again" checkbox state
            PreferenceUtil.setBoolean(getContext(), isChecked, STICKER_INSTRUCTION_PREF_NAME, STICKER_INSTRUCTION_CHECKED);
        });

        // Tapping the container only flips the checkbox, so the preference write still happens in
        // the checkbox listener.
        dontShowContainer.setOnClickListener(v -> dontShowCheckBox.setChecked(!dontShowCheckBox.isChecked()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sticker_instruction;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "stickersInstrPopupDialogOpen";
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
        nameTextView = requireView().findViewById(R.id.sticker_instruction_text_view_name);
        dontShowCheckBox = requireView().findViewById(R.id.sticker_instruction_checkbox);
        dontShowTextView = requireView().findViewById(R.id.sticker_instruction_text_view_dont_show);
        buttonAccept = requireView().findViewById(R.id.sticker_instruction_button_accept);
        dontShowContainer = requireView().findViewById(R.id.inner_layout);
        btnBack =  requireView().findViewById(R.id.btnBack);

        // Read before setTranslates, which formats this name into the instruction text; without
        // arguments it stays empty.
        packName = getArguments() != null ?
                getArguments().getString(STICKER_INSTRUCTION_POPUP_DATA) : "";

        setTranslates();
        setupButtons();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        PhUtils.onHappyMoment(getMainActivity(), 555);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, and both size arguments come from the same _280sdp dimension.
        DialogUtil.setDialogSize(getContext(), getDialog(),
                R.dimen._280sdp,
                R.dimen._280sdp);
    }

    @Override
    public void setTranslates() {
        String instructionsStr ="sticker_instruction_add";

        // The translated instruction text is a format string, and packName is substituted into it.
        String translatedStr = StringUtil.translateStringFormat(TranslatesUtil.translate(instructionsStr, getContext()), packName);
        StringUtil.setText(translatedStr, nameTextView);

        String dontShowStr ="sticker_instruction_dont_show";
        StringUtil.setText(TranslatesUtil.translate(dontShowStr, getContext()), dontShowTextView);

        String buttonStr ="sticker_instruction_ok";
        StringUtil.setText(TranslatesUtil.translate(buttonStr, getContext()), buttonAccept);

    }


}
