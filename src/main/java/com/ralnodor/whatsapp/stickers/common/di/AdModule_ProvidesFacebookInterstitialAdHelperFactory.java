/*
 * Stateless Dagger factory for FacebookInterstitialAdHelper that calls the static no-argument
 * AdModule.providesFacebookInterstitialAdHelper on every get() and rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookInterstitialAdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdModule_ProvidesFacebookInterstitialAdHelperFactory implements Factory<FacebookInterstitialAdHelper> {
  /**
   * One shared instance is enough because the factory has no fields; create() always returns it.
   */
  private static final AdModule_ProvidesFacebookInterstitialAdHelperFactory INSTANCE = new AdModule_ProvidesFacebookInterstitialAdHelperFactory();

  @Override
  public FacebookInterstitialAdHelper get() {
    return provideInstance();
  }

  public static AdModule_ProvidesFacebookInterstitialAdHelperFactory create() {
    return INSTANCE;
  }

  public static FacebookInterstitialAdHelper provideInstance() {
    return proxyProvidesFacebookInterstitialAdHelper();
  }

  public static FacebookInterstitialAdHelper proxyProvidesFacebookInterstitialAdHelper() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(AdModule.providesFacebookInterstitialAdHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
