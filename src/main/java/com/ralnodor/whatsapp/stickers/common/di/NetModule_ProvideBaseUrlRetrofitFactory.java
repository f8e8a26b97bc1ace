package com.ralnodor.whatsapp.stickers.common.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Builds the base-URL Retrofit on each get() from the OkHttpClient and the base URL string. A null
 * result throws NullPointerException. Apart from the URL provider, it matches the admin Retrofit
 * factory step for step.
 */
public final class NetModule_ProvideBaseUrlRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  public NetModule_ProvideBaseUrlRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static NetModule_ProvideBaseUrlRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetModule_ProvideBaseUrlRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideBaseUrlRetrofit(NetModule instance, OkHttpClient okHttpClient,
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlRetrofit(okHttpClient, baseUrl));
  }

  @Override
  public Retrofit get() {
    // Calling providesBaseUrl again through baseUrlProvider may log the URL again when environment
    // logging is on.
    return provideBaseUrlRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }
}
