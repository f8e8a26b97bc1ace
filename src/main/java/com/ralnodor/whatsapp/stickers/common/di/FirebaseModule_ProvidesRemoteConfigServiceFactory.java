/*
 * Builds the RemoteConfigService binding. It pulls MetricaPreferences from its provider and hands
 * them to the module's @Provides method, then a proxy rejects a null result. Both get() and
 * provideInstance end in that proxy. Nothing is cached here, so each get() makes a new
 * RemoteConfigServiceImpl, and any single shared instance for this @ApplicationScope binding has
 * to come from outside this class.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvidesRemoteConfigServiceFactory implements Factory<RemoteConfigService> {
  private final FirebaseModule module;

  private final Provider<MetricaPreferences> metricaPreferencesProvider;

  public FirebaseModule_ProvidesRemoteConfigServiceFactory(FirebaseModule module,
      Provider<MetricaPreferences> metricaPreferencesProvider) {
    this.module = module;
    this.metricaPreferencesProvider = metricaPreferencesProvider;
  }

  @Override
  public RemoteConfigService get() {
    return provideInstance(module, metricaPreferencesProvider);
  }

  public static FirebaseModule_ProvidesRemoteConfigServiceFactory create(FirebaseModule module,
      Provider<MetricaPreferences> metricaPreferencesProvider) {
    return new FirebaseModule_ProvidesRemoteConfigServiceFactory(module, metricaPreferencesProvider);
  }

  public static RemoteConfigService provideInstance(FirebaseModule module,
      Provider<MetricaPreferences> metricaPreferencesProvider) {
    // The preferences are fetched on each call rather than when the factory is created, so their
    // provider only has to be resolvable by the time get() runs.
    return proxyProvidesRemoteConfigService(module, metricaPreferencesProvider.get());
  }

  /** Proxies {@link FirebaseModule#providesRemoteConfigService(MetricaPreferences)}. */
  public static RemoteConfigService proxyProvidesRemoteConfigService(FirebaseModule instance,
      MetricaPreferences metricaPreferences) {
    return Preconditions.checkNotNull(
        instance.providesRemoteConfigService(metricaPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
