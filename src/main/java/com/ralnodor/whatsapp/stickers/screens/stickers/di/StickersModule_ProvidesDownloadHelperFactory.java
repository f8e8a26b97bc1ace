/*
 * Builds DownloadHelper objects for injection: each get() call asks the AdService provider for an
 * instance and hands it to StickersModule.providesDownloadHelper. The static create and
 * provideInstance methods let callers build the factory or the value without holding a factory
 * instance first.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickersModule_ProvidesDownloadHelperFactory implements Factory<DownloadHelper> {
  private final StickersModule module;

  private final Provider<AdService> adServiceProvider;

  public StickersModule_ProvidesDownloadHelperFactory(StickersModule module,
      Provider<AdService> adServiceProvider) {
    this.module = module;
    this.adServiceProvider = adServiceProvider;
  }

  @Override
  public DownloadHelper get() {
    return provideInstance(module, adServiceProvider);
  }

  public static DownloadHelper provideInstance(StickersModule module,
      Provider<AdService> adServiceProvider) {
    return proxyProvidesDownloadHelper(module, adServiceProvider.get());
  }

  public static StickersModule_ProvidesDownloadHelperFactory create(StickersModule module,
      Provider<AdService> adServiceProvider) {
    return new StickersModule_ProvidesDownloadHelperFactory(module, adServiceProvider);
  }

  public static DownloadHelper proxyProvidesDownloadHelper(StickersModule instance,
      AdService adService) {
    // A null result from the module method is rejected with a NullPointerException carrying this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providesDownloadHelper(adService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
