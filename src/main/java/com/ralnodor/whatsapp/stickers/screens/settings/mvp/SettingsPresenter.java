/*
 * Presenter for the settings screen over a plain BaseView; it keeps the dialog manager it is given
 * and adds no behaviour of its own to BasePresenter.
 */
package com.ralnodor.whatsapp.stickers.screens.settings.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;

public class SettingsPresenter extends BasePresenter<BaseView> {

    private final DialogManager dialogManager;

    public SettingsPresenter(DialogManager dialogManager) {

        this.dialogManager = dialogManager;
    }



}
