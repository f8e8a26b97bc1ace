/*
 * Wraps PreferenceModule.providesMetricaPreferences in Dagger's Factory interface. An instance
 * keeps a Context provider, and each get pulls a Context from it and calls the static method. That
 * method passes the module's result through Preconditions.checkNotNull, so a null store fails at
 * once. create is a static shortcut for the constructor.
 */
package com.ralnodor.whatsapp.stickers.services.preferences.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvidesMetricaPreferencesFactory implements Factory<MetricaPreferences> {
    private final Provider<Context> contextProvider;

    public PreferenceModule_ProvidesMetricaPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MetricaPreferences get() {
        // Nothing is cached here, so each get returns a new MetricaPreferencesImpl.
        return providesMetricaPreferences(contextProvider.get());
    }

    public static PreferenceModule_ProvidesMetricaPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new PreferenceModule_ProvidesMetricaPreferencesFactory(contextProvider);
    }

    public static MetricaPreferences providesMetricaPreferences(Context context) {
        return Preconditions.checkNotNull(PreferenceModule.providesMetricaPreferences(context));
    }
}
