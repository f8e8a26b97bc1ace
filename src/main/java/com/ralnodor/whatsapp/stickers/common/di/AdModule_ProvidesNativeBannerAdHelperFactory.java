/*
 * Supplies a NativeBannerAdHelper whose only input is the RemoteConfigService, resolving that
 * provider on every get() and passing it to AdModule.providesNativeBannerAdHelper. The call path
 * runs from get() to provideInstance() to proxyProvidesNativeBannerAdHelper(), where a null module
 * result becomes a NullPointerException with the given message. No instance is kept here, so
 * repeated get() calls repeat the module call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner.NativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesNativeBannerAdHelperFactory implements Factory<NativeBannerAdHelper> {
  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesNativeBannerAdHelperFactory(
      Provider<RemoteConfigService> frcServiceProvider) {
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public NativeBannerAdHelper get() {
    return provideInstance(frcServiceProvider);
  }

  public static AdModule_ProvidesNativeBannerAdHelperFactory create(
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesNativeBannerAdHelperFactory(frcServiceProvider);
  }

  public static NativeBannerAdHelper provideInstance(
      Provider<RemoteConfigService> frcServiceProvider) {
    return proxyProvidesNativeBannerAdHelper(frcServiceProvider.get());
  }

  public static NativeBannerAdHelper proxyProvidesNativeBannerAdHelper(
      RemoteConfigService frcService) {
    return Preconditions.checkNotNull(AdModule.providesNativeBannerAdHelper(frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
