/*
 * Dagger factory for InterstitialAdHelper that resolves RemoteConfigService and calls
 * providesInterstitialAdHelper on a held AdModule instance, rejecting a null result. Each get()
 * resolves the provider and calls the module again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.InterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesInterstitialAdHelperFactory implements Factory<InterstitialAdHelper> {
  /**
   * An instance is needed because providesInterstitialAdHelper is not static; the same module
   * object serves every call.
   */
  private final AdModule module;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesInterstitialAdHelperFactory(AdModule module,
      Provider<RemoteConfigService> frcServiceProvider) {
    this.module = module;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public InterstitialAdHelper get() {
    return provideInstance(module, frcServiceProvider);
  }

  public static AdModule_ProvidesInterstitialAdHelperFactory create(AdModule module,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesInterstitialAdHelperFactory(module, frcServiceProvider);
  }

  public static InterstitialAdHelper provideInstance(AdModule module,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The remote config service is resolved before the module method runs.
    return proxyProvidesInterstitialAdHelper(module, frcServiceProvider.get());
  }

  public static InterstitialAdHelper proxyProvidesInterstitialAdHelper(AdModule instance,
      RemoteConfigService frcService) {
    // A null module or a null result both end in NullPointerException, and only the latter carries
    // this message.
    return Preconditions.checkNotNull(instance.providesInterstitialAdHelper(frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
