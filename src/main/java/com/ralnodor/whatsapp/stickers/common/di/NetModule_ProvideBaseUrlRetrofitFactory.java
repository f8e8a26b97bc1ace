package com.ralnodor.whatsapp.stickers.common.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import qh.t_2;

import ug.z_2;

/**
 * The URL used depends only on the String provider given to create(); the factory itself treats
 * base and admin URLs alike.
 */
public final class NetModule_ProvideBaseUrlRetrofitFactory implements Factory<t_2> {
  private final NetModule module;

  private final Provider<z_2> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public NetModule_ProvideBaseUrlRetrofitFactory(NetModule module,
      Provider<z_2> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static NetModule_ProvideBaseUrlRetrofitFactory create(NetModule module,
      Provider<z_2> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetModule_ProvideBaseUrlRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * A null result from the module is rejected with NullPointerException.
   */
  public static t_2 provideBaseUrlRetrofit(NetModule instance, z_2 okHttpClient,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlRetrofit(okHttpClient, baseUrl));
  }

  @Override
  public t_2 get() {
    return provideBaseUrlRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }
}
