/*
 * Returns the base URL string on each get() through the module. The module may log it first. A
 * null URL throws NullPointerException before it reaches a Retrofit builder.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidesBaseUrlFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetModule_ProvidesBaseUrlFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidesBaseUrlFactory(module, contextProvider);
  }

  public static String providesBaseUrl(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl(context));
  }

  @Override
  public String get() {
    // The Context is resolved on every call even though only ApiConfigs decides the URL.
    return providesBaseUrl(module, contextProvider.get());
  }
}
