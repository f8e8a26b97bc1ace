package com.ralnodor.whatsapp.stickers.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Each get() asks the module for a new request interceptor; keeping one instance is up to whatever
 * wraps this factory.
 */
public final class NetModule_ProvidesRequestInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvidesRequestInterceptorFactory(NetModule module) {
    this.module = module;
  }

  public static NetModule_ProvidesRequestInterceptorFactory create(NetModule module) {
    return new NetModule_ProvidesRequestInterceptorFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static Interceptor providesRequestInterceptor(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRequestInterceptor());
  }

  @Override
  public Interceptor get() {
    return providesRequestInterceptor(module);
  }
}
