package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ug.c_2;

/**
 * Each get() asks the module for a new c_2 over the same cache directory; keeping one instance is
 * up to whatever wraps this factory.
 */
public final class NetModule_ProvideHttpCacheFactory implements Factory<c_2> {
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
  public static c_2 provideHttpCache(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCache(context));
  }

  @Override
  public c_2 get() {
    return provideHttpCache(module, contextProvider.get());
  }
}
