package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.net.ActivityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds ActivityApi from the admin Retrofit through NetModule. Nothing is cached here, so each
 * get() calls the module again.
 */
public final class NetModule_ProvidesActivityApiFactory implements Factory<ActivityApi> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvidesActivityApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NetModule_ProvidesActivityApiFactory create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvidesActivityApiFactory(module, retrofitProvider);
  }

  public static ActivityApi provideInstance(NetModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is requested only when an ActivityApi is needed, and it is requested again on each
    // call.
    return proxyProvidesActivityApi(module, retrofitProvider.get());
  }

  /** Proxies {@link NetModule#providesActivityApi(Retrofit)}. */
  public static ActivityApi proxyProvidesActivityApi(NetModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(
        instance.providesActivityApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
