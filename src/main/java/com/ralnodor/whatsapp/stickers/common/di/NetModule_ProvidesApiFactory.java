package com.ralnodor.whatsapp.stickers.common.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import retrofit2.Retrofit;

/**
 * The Retrofit that feeds this factory is fixed by the Provider given to create(); the base and admin
 * builders differ only in their URL.
 */
public final class NetModule_ProvidesApiFactory implements Factory<PostcardApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvidesApiFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesApiFactory(module, retrofitProvider);
  }

  /**
   * A null Api from the module throws NullPointerException.
   */
  public static PostcardApi providesApi(NetModule instance, Retrofit restClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesApi(restClient));
  }

  @Override
  public PostcardApi get() {
    return providesApi(module, retrofitProvider.get());
  }
}
