/*
 * Supplies a BannerAdHelper to the dependency graph by resolving a RemoteConfigService and passing
 * it to the static AdModule.providesBannerAdHelper. Each get() builds a new helper unless the
 * module method itself returns a shared one.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesBannerAdHelperFactory implements Factory<BannerAdHelper> {
  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesBannerAdHelperFactory(Provider<RemoteConfigService> frcServiceProvider) {
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public BannerAdHelper get() {
    return provideInstance(frcServiceProvider);
  }

  public static AdModule_ProvidesBannerAdHelperFactory create(
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesBannerAdHelperFactory(frcServiceProvider);
  }

  public static BannerAdHelper provideInstance(Provider<RemoteConfigService> frcServiceProvider) {
    // Reads the RemoteConfigService only when a helper is requested, not when the factory is
    // created.
    return proxyProvidesBannerAdHelper(frcServiceProvider.get());
  }

  public static BannerAdHelper proxyProvidesBannerAdHelper(RemoteConfigService frcService) {
    // Turns a null result from the module into a NullPointerException with this message, so banner
    // consumers never receive null.
    return Preconditions.checkNotNull(
        AdModule.providesBannerAdHelper(frcService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
