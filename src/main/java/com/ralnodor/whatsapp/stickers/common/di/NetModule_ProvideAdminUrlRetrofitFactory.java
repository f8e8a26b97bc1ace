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
public final class NetModule_ProvideAdminUrlRetrofitFactory implements Factory<t_2> {
  private final NetModule module;

  private final Provider<z_2> okHttpClientProvider;

  private final Provider<String> adminUrlProvider;

  public NetModule_ProvideAdminUrlRetrofitFactory(NetModule module,
      Provider<z_2> okHttpClientProvider, Provider<String> adminUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.adminUrlProvider = adminUrlProvider;
  }

  public static NetModule_ProvideAdminUrlRetrofitFactory create(NetModule module,
      Provider<z_2> okHttpClientProvider, Provider<String> adminUrlProvider) {
    return new NetModule_ProvideAdminUrlRetrofitFactory(module, okHttpClientProvider, adminUrlProvider);
  }

  /**
   * A null result from the module is rejected with NullPointerException.
   */
  public static t_2 provideAdminUrlRetrofit(NetModule instance, z_2 okHttpClient,
      String adminUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminUrlRetrofit(okHttpClient, adminUrl));
  }

  @Override
  public t_2 get() {
    return provideAdminUrlRetrofit(module, okHttpClientProvider.get(), adminUrlProvider.get());
  }
}
