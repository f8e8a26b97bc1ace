/*
 * Wraps PreferenceModule.providesStickersPreferences in Dagger's Factory interface. An instance
 * keeps a Context provider, and each get pulls a Context from it and calls the static method. That
 * method runs the module's result through Preconditions.checkNotNull, so a null store fails
 * immediately. create is a static shortcut for the constructor.
 */
package com.ralnodor.whatsapp.stickers.services.preferences.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvidesStickersPreferencesFactory implements Factory<StickersPreferences> {
    private final Provider<Context> contextProvider;

    public PreferenceModule_ProvidesStickersPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StickersPreferences get() {
        // Nothing is cached here, so each get returns a new StickersPreferencesImpl.
        return providesStickersPreferences(contextProvider.get());
    }

    public static PreferenceModule_ProvidesStickersPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new PreferenceModule_ProvidesStickersPreferencesFactory(contextProvider);
    }

    public static StickersPreferences providesStickersPreferences(Context context) {
        return Preconditions.checkNotNull(PreferenceModule.providesStickersPreferences(context));
    }
}
