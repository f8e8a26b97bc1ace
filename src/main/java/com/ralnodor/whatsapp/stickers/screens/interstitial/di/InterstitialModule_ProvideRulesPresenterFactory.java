/*
 * Dagger factory for the interstitial presenter. get delegates to the static
 * provideRulesPresenter, which calls the module method and throws a NullPointerException if that
 * returns null. The factory keeps no instance itself, so each get on it builds a new presenter.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial.di;

import com.ralnodor.whatsapp.stickers.screens.interstitial.mvp.InterstitialPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialModule_ProvideRulesPresenterFactory implements Factory<InterstitialPresenter> {
    private final InterstitialModule module;

    public InterstitialModule_ProvideRulesPresenterFactory(InterstitialModule module) {
        this.module = module;
    }

    @Override
    public InterstitialPresenter get() {
        return provideRulesPresenter(module);
    }

    public static InterstitialModule_ProvideRulesPresenterFactory create(InterstitialModule module) {
        return new InterstitialModule_ProvideRulesPresenterFactory(module);
    }

    public static InterstitialPresenter provideRulesPresenter(InterstitialModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRulesPresenter());
    }
}
