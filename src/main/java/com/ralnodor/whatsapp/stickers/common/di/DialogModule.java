/*
 * Creates a new DialogManager on each provideDialogManager call, using no arguments or shared
 * state.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;

public class DialogModule {

    DialogManager provideDialogManager() {
        return new DialogManager();
    }

}
