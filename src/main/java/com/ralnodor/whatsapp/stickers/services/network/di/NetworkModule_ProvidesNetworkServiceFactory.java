/*
 * Dagger factory that produces a NetworkService by pulling a ConnectivityManager from its provider
 * and passing it to the NetworkModule method. get builds a new service on every call; any
 * single-instance scoping is applied by what wraps this factory. The static helper serves
 * generated component code that calls the module directly.
 */
package com.ralnodor.whatsapp.stickers.services.network.di;

import android.net.ConnectivityManager;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesNetworkServiceFactory
    implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkModule_ProvidesNetworkServiceFactory(
      NetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkService get() {
    // The ConnectivityManager is fetched anew from its provider on each call, not held by the
    // factory.
    return providesNetworkService(module, connectivityManagerProvider.get());
  }

  public static NetworkModule_ProvidesNetworkServiceFactory create(
      NetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkModule_ProvidesNetworkServiceFactory(
        module, connectivityManagerProvider);
  }

  public static NetworkService providesNetworkService(
      NetworkModule instance, ConnectivityManager connectivityManager) {
    // Throws NullPointerException if the module method returns null, as Dagger requires provides
    // methods to yield a value.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNetworkService(connectivityManager));
  }
}
