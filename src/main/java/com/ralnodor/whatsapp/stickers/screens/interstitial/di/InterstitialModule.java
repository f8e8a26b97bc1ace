/*
 * Dagger module that supplies the interstitial presenter. Under InterstitialFragmentScope, a
 * component creates it once and then reuses it.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial.di;

import com.ralnodor.whatsapp.stickers.screens.interstitial.mvp.InterstitialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InterstitialModule {

    @Provides
    @InterstitialFragmentScope
    InterstitialPresenter provideRulesPresenter() {
        return new InterstitialPresenter();
    }
}
