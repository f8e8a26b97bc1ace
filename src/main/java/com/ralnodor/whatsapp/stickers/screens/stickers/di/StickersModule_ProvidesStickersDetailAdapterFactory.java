/*
 * Produces StickersDetailAdapter objects for injection by resolving a Context and an ImageLoader
 * from their providers and passing both to StickersModule.providesStickersDetailAdapter. Nothing
 * is cached here: every get() resolves both providers again and calls the module again, so any
 * sharing of the adapter comes from the providers or the module.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.stickers.StickersDetailAdapter;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StickersModule_ProvidesStickersDetailAdapterFactory implements Factory<StickersDetailAdapter> {
  private final StickersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public StickersModule_ProvidesStickersDetailAdapterFactory(StickersModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public StickersDetailAdapter get() {
    return provideInstance(module, contextProvider, imageLoaderProvider);
  }

  public static StickersDetailAdapter provideInstance(StickersModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    // The Context provider is resolved before the ImageLoader provider; if either throws, the
    // module method is not reached.
    return proxyProvidesStickersDetailAdapter(module, contextProvider.get(), imageLoaderProvider.get());
  }

  public static StickersModule_ProvidesStickersDetailAdapterFactory create(StickersModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new StickersModule_ProvidesStickersDetailAdapterFactory(module, contextProvider, imageLoaderProvider);
  }

  public static StickersDetailAdapter proxyProvidesStickersDetailAdapter(StickersModule instance,
      Context context, ImageLoader imageLoader) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesStickersDetailAdapter(context, imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
