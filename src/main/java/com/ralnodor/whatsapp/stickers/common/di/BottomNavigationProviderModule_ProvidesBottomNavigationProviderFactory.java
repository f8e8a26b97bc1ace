/*
 * Creates BottomNavigationProvider objects by calling providesBottomNavigationProvider on a held
 * BottomNavigationProviderModule instance. get() forwards the module and five providers to
 * provideInstance, which resolves AdService, ActivityLogService, NetworkService,
 * RemoteConfigService and ScheduleExecutorService in that order.
 * proxyProvidesBottomNavigationProvider then calls the module and turns a null result into an
 * exception. This factory builds a new provider object on each get(); keeping a single shared
 * instance is left to whatever wraps it for the ApplicationScope binding.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.navigation.BottomNavigationProvider;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationProviderModule_ProvidesBottomNavigationProviderFactory implements Factory<BottomNavigationProvider> {
  /**
   * Holds the module object whose non-static method constructs the provider; it must be non-null
   * for every get().
   */
  private final BottomNavigationProviderModule module;

  private final Provider<AdService> adServiceProvider;

  /**
   * Supplies the ActivityLogService that the module receives as its log argument.
   */
  private final Provider<ActivityLogService> logProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  /**
   * Supplies the executor, resolved last, so it is only requested once the four earlier
   * dependencies have been obtained.
   */
  private final Provider<ScheduleExecutorService> executorServiceProvider;

  public BottomNavigationProviderModule_ProvidesBottomNavigationProviderFactory(
      BottomNavigationProviderModule module, Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logProvider, Provider<NetworkService> networkServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    this.module = module;
    this.adServiceProvider = adServiceProvider;
    this.logProvider = logProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public BottomNavigationProvider get() {
    // Reads the stored fields on every call, so nothing is remembered between calls here.
    return provideInstance(module, adServiceProvider, logProvider, networkServiceProvider, remoteConfigServiceProvider, executorServiceProvider);
  }

  /**
   * Static creator that stores the module and providers unchanged; nothing is resolved until get()
   * or provideInstance runs.
   */
  public static BottomNavigationProviderModule_ProvidesBottomNavigationProviderFactory create(
      BottomNavigationProviderModule module, Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logProvider, Provider<NetworkService> networkServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    return new BottomNavigationProviderModule_ProvidesBottomNavigationProviderFactory(module, adServiceProvider, logProvider, networkServiceProvider, remoteConfigServiceProvider, executorServiceProvider);
  }

  public static BottomNavigationProvider provideInstance(BottomNavigationProviderModule module,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    // Providers are resolved in argument order: AdService first and the executor last; an
    // exception from any provider aborts construction at that point.
    return proxyProvidesBottomNavigationProvider(module, adServiceProvider.get(), logProvider.get(), networkServiceProvider.get(), remoteConfigServiceProvider.get(), executorServiceProvider.get());
  }

  public static BottomNavigationProvider proxyProvidesBottomNavigationProvider(
      BottomNavigationProviderModule instance, AdService adService, ActivityLogService log,
      NetworkService networkService, RemoteConfigService remoteConfigService,
      ScheduleExecutorService executorService) {
    // Calls the module's instance method, so a null module throws before the check; a null result
    // from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBottomNavigationProvider(adService, log, networkService, remoteConfigService, executorService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
