/*
 * Wraps PreferenceModule.providesUserPropertyPreferences in Dagger's Factory interface. An
 * instance keeps a Context provider, and each get pulls a Context from it and calls the static
 * method. That method runs the module's result through Preconditions.checkNotNull, so a null store
 * fails immediately. create is a static shortcut for the constructor.
 */
package com.ralnodor.whatsapp.stickers.services.preferences.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.preferences.UserPropertyPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvidesUserPropertyPreferencesFactory implements Factory<UserPropertyPref> {
    private final Provider<Context> contextProvider;

    public PreferenceModule_ProvidesUserPropertyPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserPropertyPref get() {
        // Nothing is cached here, so each get returns a new UserPropertyPrefImpl.
        return providesUserPropertyPreferences(contextProvider.get());
    }

    public static PreferenceModule_ProvidesUserPropertyPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new PreferenceModule_ProvidesUserPropertyPreferencesFactory(contextProvider);
    }

    public static UserPropertyPref providesUserPropertyPreferences(Context context) {
        return Preconditions.checkNotNull(PreferenceModule.providesUserPropertyPreferences(context));
    }
}
