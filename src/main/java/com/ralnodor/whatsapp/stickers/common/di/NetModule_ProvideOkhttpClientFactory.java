/*
 * Assembles the shared OkHttpClient from three providers and the module's builder. A null result
 * throws NullPointerException, so the Retrofit factories never get a missing client.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Each get() resolves the cache, context and interceptor in that order, then builds a new OkHttpClient.
 */
public final class NetModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Context> contextProvider;

  /**
   * Its value is placed after the connection check in the client's interceptor chain.
   */
  private final Provider<Interceptor> interceptorProvider;

  public NetModule_ProvideOkhttpClientFactory(NetModule module, Provider<Cache> cacheProvider,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static NetModule_ProvideOkhttpClientFactory create(NetModule module,
      Provider<Cache> cacheProvider, Provider<Context> contextProvider,
      Provider<Interceptor> interceptorProvider) {
    return new NetModule_ProvideOkhttpClientFactory(module, cacheProvider, contextProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(NetModule instance, Cache cache, Context context,
      Interceptor interceptor) {
    // Static form for callers that already hold the cache, context and interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient(cache, context, interceptor));
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module, cacheProvider.get(), contextProvider.get(), interceptorProvider.get());
  }
}
