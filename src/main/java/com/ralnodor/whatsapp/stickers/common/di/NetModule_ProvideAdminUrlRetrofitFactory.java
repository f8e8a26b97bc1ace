package com.ralnodor.whatsapp.stickers.common.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Builds the admin Retrofit on each get() from the injected OkHttpClient and the admin URL string.
 * A null Retrofit is rejected with NullPointerException. The URL reaching it is whatever
 * adminUrlProvider returns; this class does no URL checks of its own.
 */
public final class NetModule_ProvideAdminUrlRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> adminUrlProvider;

  public NetModule_ProvideAdminUrlRetrofitFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> adminUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.adminUrlProvider = adminUrlProvider;
  }

  public static NetModule_ProvideAdminUrlRetrofitFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> adminUrlProvider) {
    return new NetModule_ProvideAdminUrlRetrofitFactory(module, okHttpClientProvider, adminUrlProvider);
  }

  public static Retrofit provideAdminUrlRetrofit(NetModule instance, OkHttpClient okHttpClient,
      String adminUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminUrlRetrofit(okHttpClient, adminUrl));
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the URL. An invalid URL fails inside the module's builder, not
    // here.
    return provideAdminUrlRetrofit(module, okHttpClientProvider.get(), adminUrlProvider.get());
  }
}
