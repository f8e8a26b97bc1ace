/*
 * Supplies an AppodealAdHelper to the dependency graph by resolving a RemoteConfigService and
 * passing it to the static AdModule.providesAppodealAdHelper. Nothing is cached, so the helper is
 * built again on every get().
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper.AppodealAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesAppodealAdHelperFactory implements Factory<AppodealAdHelper> {
  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesAppodealAdHelperFactory(Provider<RemoteConfigService> frcServiceProvider) {
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public AppodealAdHelper get() {
    return provideInstance(frcServiceProvider);
  }

  public static AdModule_ProvidesAppodealAdHelperFactory create(
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesAppodealAdHelperFactory(frcServiceProvider);
  }

  /**
   * Resolves the RemoteConfigService at call time, so any scoping of that service decides whether
   * the same configuration object is shared.
   */
  public static AppodealAdHelper provideInstance(Provider<RemoteConfigService> frcServiceProvider) {
    return proxyProvidesAppodealAdHelper(frcServiceProvider.get());
  }

  public static AppodealAdHelper proxyProvidesAppodealAdHelper(RemoteConfigService frcService) {
    // A null helper from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AdModule.providesAppodealAdHelper(frcService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
