package com.ralnodor.whatsapp.stickers.common.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialogs under a tag. A dialog that is already added, or a tag already shown, is not shown
 * a second time.
 */
public class DialogManager {

    public void openPopup(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        if (dialog.isAdded() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.show(fragmentManager, tag);
    }

    public void show(FragmentManager fragmentManager, String tag, DialogFragment dialog) {
        openPopup(fragmentManager, dialog, tag);
    }
}
