/*
 * Dagger factory that obtains a LanguagePresenter from LanguageModule.providesLanguagePresenter,
 * which takes no arguments, and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.ralnodor.whatsapp.stickers.screens.language.di;

import com.ralnodor.whatsapp.stickers.screens.language.mvp.LanguagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageModule_ProvidesLanguagePresenterFactory implements Factory<LanguagePresenter> {
    private final LanguageModule module;

    public LanguageModule_ProvidesLanguagePresenterFactory(LanguageModule module) {
        this.module = module;
    }

    @Override
    public LanguagePresenter get() {
        // Goes through the static method so both entry points share the null check; no value is
        // cached, so every get() calls the module again.
        return providesLanguagePresenter(module);
    }

    public static LanguageModule_ProvidesLanguagePresenterFactory create(LanguageModule module) {
        return new LanguageModule_ProvidesLanguagePresenterFactory(module);
    }

    public static LanguagePresenter providesLanguagePresenter(LanguageModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesLanguagePresenter());
    }
}
