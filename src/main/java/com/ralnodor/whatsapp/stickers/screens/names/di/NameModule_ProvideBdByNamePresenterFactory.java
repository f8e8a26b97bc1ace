/*
 * Supplies NamePresenter to Dagger. get() obtains a NameModel from its provider and passes it to
 * NameModule.provideBdByNamePresenter, through a static helper that rejects null. The module
 * reference and model provider are fixed at construction by create() or the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.names.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.names.mvp.NameModel;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NameModule_ProvideBdByNamePresenterFactory implements Factory<NamePresenter> {
    private final NameModule module;

    private final Provider<NameModel> modelProvider;

    public NameModule_ProvideBdByNamePresenterFactory(
            NameModule module,
            Provider<NameModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NamePresenter get() {
        // The model provider is asked each time, so which NameModel the presenter gets depends on
        // that provider.
        return provideBdByNamePresenter(module, modelProvider.get());
    }

    public static NameModule_ProvideBdByNamePresenterFactory create(
            NameModule module,
            Provider<NameModel> modelProvider) {
        return new NameModule_ProvideBdByNamePresenterFactory(module, modelProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static NamePresenter provideBdByNamePresenter(NameModule instance, NameModel model) {
        return Preconditions.checkNotNull(instance.provideBdByNamePresenter(model));
    }
}
