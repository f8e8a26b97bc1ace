package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

/**
 * Each get() asks the module for a new Cache over the same cache directory; keeping one instance is
 * up to whatever wraps this factory.
 */
public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideHttpCacheFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetModule_ProvideHttpCacheFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static Cache provideHttpCache(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(context));
  }

  @Override
  public Cache get() {
    return provideHttpCache(module, contextProvider.get());
  }
}
