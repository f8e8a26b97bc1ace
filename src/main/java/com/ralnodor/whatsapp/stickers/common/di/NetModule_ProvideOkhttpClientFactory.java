package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ug.c_2;
import ug.w_2;
import ug.z_2;

/**
 * Each get() resolves the cache, context and interceptor in that order, then builds a new z_2.
 */
public final class NetModule_ProvideOkhttpClientFactory implements Factory<z_2> {
  private final NetModule module;

  private final Provider<c_2> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<w_2> interceptorProvider;

  public NetModule_ProvideOkhttpClientFactory(NetModule module, Provider<c_2> cacheProvider,
      Provider<Context> contextProvider, Provider<w_2> interceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static NetModule_ProvideOkhttpClientFactory create(NetModule module,
      Provider<c_2> cacheProvider, Provider<Context> contextProvider,
      Provider<w_2> interceptorProvider) {
    return new NetModule_ProvideOkhttpClientFactory(module, cacheProvider, contextProvider, interceptorProvider);
  }

  /**
   * Argument order must match NetModule.provideOkhttpClient; a null result throws
   * NullPointerException.
   */
  public static z_2 provideOkhttpClient(NetModule instance, c_2 cache, Context context,
      w_2 interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient(cache, context, interceptor));
  }

  @Override
  public z_2 get() {
    return provideOkhttpClient(module, cacheProvider.get(), contextProvider.get(), interceptorProvider.get());
  }
}
