/*
 * Dagger factory that builds a settings presenter on demand. The constructor and create() only
 * store the module and the dialog manager provider, so nothing is built until get() runs. At that
 * point get() pulls a DialogManager from the provider and hands it to the module's provides
 * method.
 */
package com.ralnodor.whatsapp.stickers.screens.settings.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.settings.mvp.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvidesSettingsPresenterFactory
        implements Factory<SettingsPresenter> {
    private final SettingsModule module;

    private final Provider<DialogManager> dialogManagerProvider;

    public SettingsModule_ProvidesSettingsPresenterFactory(
            SettingsModule module, Provider<DialogManager> dialogManagerProvider) {
        this.module = module;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public SettingsPresenter get() {
        return providesSettingsPresenter(module, dialogManagerProvider.get());
    }

    public static SettingsModule_ProvidesSettingsPresenterFactory create(
            SettingsModule module, Provider<DialogManager> dialogManagerProvider) {
        return new SettingsModule_ProvidesSettingsPresenterFactory(module, dialogManagerProvider);
    }

    /**
     * A null return from the module method is rejected through Preconditions instead of being
     * handed to whoever asked for the presenter.
     */
    public static SettingsPresenter providesSettingsPresenter(
        SettingsModule instance, DialogManager dialogManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsPresenter(dialogManager));
  }
}
