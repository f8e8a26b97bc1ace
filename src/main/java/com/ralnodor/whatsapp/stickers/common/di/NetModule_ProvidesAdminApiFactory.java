/*
 * Provides AdminApi by resolving Retrofit from its provider and passing it to the NetModule
 * instance method, which is why the factory keeps the module. Each get() runs that method again,
 * and nothing is cached here.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.net.AdminApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvidesAdminApiFactory implements Factory<AdminApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesAdminApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetModule_ProvidesAdminApiFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesAdminApiFactory(module, retrofitProvider);
  }

  /**
   * Retrofit is requested at each call, not when the factory is created, so its provider only
   * needs to be ready when AdminApi is first asked for.
   */
  public static AdminApi provideInstance(NetModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesAdminApi(module, retrofitProvider.get());
  }

  /** Proxies {@link NetModule#providesAdminApi(Retrofit)}. */
  public static AdminApi proxyProvidesAdminApi(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesAdminApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
