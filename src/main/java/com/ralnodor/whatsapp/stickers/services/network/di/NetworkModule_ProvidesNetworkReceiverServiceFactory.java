/*
 * Dagger factory that produces a NetworkReceiverService by pulling a NetworkService from its
 * provider and passing it to the NetworkModule method. get resolves the dependency and calls the
 * module on every call, so any ApplicationScope caching comes from whatever wraps this factory.
 * The static helper lets generated component code build the service without a factory instance.
 */
package com.ralnodor.whatsapp.stickers.services.network.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.network.NetworkReceiverService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesNetworkReceiverServiceFactory
    implements Factory<NetworkReceiverService> {
  private final NetworkModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public NetworkModule_ProvidesNetworkReceiverServiceFactory(
      NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkReceiverService get() {
    // Each call fetches a NetworkService and builds a new receiver service; nothing is cached
    // here.
    return providesNetworkReceiverService(module, networkServiceProvider.get());
  }

  public static NetworkModule_ProvidesNetworkReceiverServiceFactory create(
      NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    return new NetworkModule_ProvidesNetworkReceiverServiceFactory(
        module, networkServiceProvider);
  }

  public static NetworkReceiverService providesNetworkReceiverService(
      NetworkModule instance, NetworkService networkService) {
    // Throws NullPointerException if the module method returns null, since Dagger forbids null
    // from a provides method unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNetworkReceiverService(networkService));
  }
}
