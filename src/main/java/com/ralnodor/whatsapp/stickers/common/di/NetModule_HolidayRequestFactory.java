/*
 * Yields a HolidayRequest on each get(). It resolves PostcardApi, then NetworkService, and passes
 * both to the module's holidayRequest, the same pairing ConfigRequest uses. A null result is
 * turned into a NullPointerException.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_HolidayRequestFactory implements Factory<HolidayRequest> {
  private final NetModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public NetModule_HolidayRequestFactory(NetModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static NetModule_HolidayRequestFactory create(NetModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new NetModule_HolidayRequestFactory(module, apiProvider, networkServiceProvider);
  }

  /**
   * Static entry that applies the same null check without needing a factory instance.
   */
  public static HolidayRequest holidayRequest(NetModule instance, PostcardApi api,
      NetworkService networkService) {
    return Preconditions.checkNotNullFromProvides(instance.holidayRequest(api, networkService));
  }

  @Override
  public HolidayRequest get() {
    // Each call asks both providers again and gets a fresh HolidayRequest from the module. Any
    // sharing depends on what wraps this factory.
    return holidayRequest(module, apiProvider.get(), networkServiceProvider.get());
  }
}
