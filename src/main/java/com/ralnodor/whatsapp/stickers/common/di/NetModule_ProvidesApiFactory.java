package com.ralnodor.whatsapp.stickers.common.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.Api;

import qh.t_2;

/**
 * The t_2 that feeds this factory is fixed by the Provider given to create(); the base and admin
 * builders differ only in their URL.
 */
public final class NetModule_ProvidesApiFactory implements Factory<Api> {
  private final NetModule module;

  private final Provider<t_2> retrofitProvider;

  public NetModule_ProvidesApiFactory(NetModule module, Provider<t_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvidesApiFactory create(NetModule module,
      Provider<t_2> retrofitProvider) {
    return new NetModule_ProvidesApiFactory(module, retrofitProvider);
  }

  /**
   * A null Api from the module throws NullPointerException.
   */
  public static Api providesApi(NetModule instance, t_2 restClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesApi(restClient));
  }

  @Override
  public Api get() {
    return providesApi(module, retrofitProvider.get());
  }
}
