/*
 * Yields a ConfigRequest on each get(). It resolves PostcardApi first, then NetworkService, and
 * hands both to the module's adRequest. A null result throws NullPointerException, so callers
 * never receive an empty request helper.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_AdRequestFactory implements Factory<ConfigRequest> {
  private final NetModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public NetModule_AdRequestFactory(NetModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * Static so a caller holding the module and both inputs can get the same checked result without
   * building a factory.
   */
  public static ConfigRequest adRequest(NetModule instance, PostcardApi api,
      NetworkService networkService) {
    return Preconditions.checkNotNullFromProvides(instance.adRequest(api, networkService));
  }

  public static NetModule_AdRequestFactory create(NetModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new NetModule_AdRequestFactory(module, apiProvider, networkServiceProvider);
  }

  @Override
  public ConfigRequest get() {
    // The module builds a new ConfigRequest on every call; instances are shared only if a wrapper
    // caches them.
    return adRequest(module, apiProvider.get(), networkServiceProvider.get());
  }
}
