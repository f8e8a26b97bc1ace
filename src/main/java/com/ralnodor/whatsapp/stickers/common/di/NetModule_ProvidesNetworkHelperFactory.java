/*
 * Supplies a NetworkService by passing a ConnectivityManager to NetModule.providesNetworkHelper.
 * The factory stores the module and a provider rather than a manager, so get() runs
 * provideInstance, which pulls the manager, then proxyProvidesNetworkHelper, which calls the
 * module and rejects null. create and the constructor build the same object.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.net.ConnectivityManager;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvidesNetworkHelperFactory implements Factory<NetworkService> {
  private final NetModule module;

  // Held as a Provider so the manager is resolved at each get(), not when the factory is built.
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetModule_ProvidesNetworkHelperFactory(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkService get() {
    return provideInstance(module, connectivityManagerProvider);
  }

  // The provider is read once per call, so each NetworkService gets whatever that provider returns
  // at that moment.
  public static NetworkService provideInstance(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return proxyProvidesNetworkHelper(module, connectivityManagerProvider.get());
  }

  public static NetModule_ProvidesNetworkHelperFactory create(NetModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetModule_ProvidesNetworkHelperFactory(module, connectivityManagerProvider);
  }

  public static NetworkService proxyProvidesNetworkHelper(NetModule instance,
      ConnectivityManager connectivityManager) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesNetworkHelper(connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
