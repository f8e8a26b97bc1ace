/*
 * Supplies the settings presenter under the settings fragment scope, building it around whatever
 * dialog manager is passed in.
 */
package com.ralnodor.whatsapp.stickers.screens.settings.di;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.settings.mvp.SettingsPresenter;

public class SettingsModule {

    @SettingsFragmentScope
    SettingsPresenter providesSettingsPresenter(DialogManager dialogManager) {
        return new SettingsPresenter(dialogManager);
    }
}
