/*
 * Supplies a CommInterstAdService to the dependency graph by resolving a Context, a
 * RemoteConfigService and an AdsTimerHelper, then calling providesCommInterstAdService on a held
 * AdModule instance. The AdsTimerHelper provider is usually backed by the stateless timer-helper
 * factory. Each get() repeats the resolution and the module call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.ads.CommInterstAdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesCommInterstAdServiceFactory
    implements Factory<CommInterstAdService> {
  /**
   * Kept because providesCommInterstAdService is an instance method on the module, not a static
   * one.
   */
  private final AdModule module;

  private final Provider<Context> mContextProvider;

  /**
   * Despite its name, this supplies a RemoteConfigService, which is passed as the second argument
   * to the module.
   */
  private final Provider<RemoteConfigService> interstitialABTestingProvider;

  /**
   * Supplies the AdsTimerHelper, passed as the third argument.
   */
  private final Provider<AdsTimerHelper> adHelperProvider;

  public AdModule_ProvidesCommInterstAdServiceFactory(
      AdModule module,
      Provider<Context> mContextProvider,
      Provider<RemoteConfigService> interstitialABTestingProvider,
      Provider<AdsTimerHelper> adHelperProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.interstitialABTestingProvider = interstitialABTestingProvider;
    this.adHelperProvider = adHelperProvider;
  }

  @Override
  public CommInterstAdService get() {
    return provideInstance(
        module, mContextProvider, interstitialABTestingProvider, adHelperProvider);
  }

  public static AdModule_ProvidesCommInterstAdServiceFactory create(
      AdModule module,
      Provider<Context> mContextProvider,
      Provider<RemoteConfigService> interstitialABTestingProvider,
      Provider<AdsTimerHelper> adHelperProvider) {
    return new AdModule_ProvidesCommInterstAdServiceFactory(
        module, mContextProvider, interstitialABTestingProvider, adHelperProvider);
  }

  public static CommInterstAdService provideInstance(
      AdModule module,
      Provider<Context> mContextProvider,
      Provider<RemoteConfigService> interstitialABTestingProvider,
      Provider<AdsTimerHelper> adHelperProvider) {
    // The Context, remote config and timer helper are resolved in that order before the module is
    // asked for the service.
    return proxyProvidesCommInterstAdService(
        module,
        mContextProvider.get(),
        interstitialABTestingProvider.get(),
        adHelperProvider.get());
  }

  public static CommInterstAdService proxyProvidesCommInterstAdService(
      AdModule instance,
      Context context,
      RemoteConfigService interstitialABTesting,
      AdsTimerHelper adHelper) {
    // A null service from the module fails here with this message instead of reaching injection
    // sites.
    return Preconditions.checkNotNull(
        instance.providesCommInterstAdService(context, interstitialABTesting, adHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
