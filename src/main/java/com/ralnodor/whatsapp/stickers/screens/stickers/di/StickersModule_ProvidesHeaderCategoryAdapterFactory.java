/*
 * Dagger factory that builds a HeaderCategoryAdapter from the fragment and image loader by calling
 * StickersModule. get() asks both providers for values on every call and hands them to the static
 * proxy. The proxy calls the module method and rejects a null result. create() takes the same
 * three arguments as the constructor and returns a new factory, which holds no built adapter of
 * its own.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.stickers.HeaderCategoryAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersModule_ProvidesHeaderCategoryAdapterFactory implements Factory<HeaderCategoryAdapter> {
  private final StickersModule module;

  private final Provider<StickersFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public StickersModule_ProvidesHeaderCategoryAdapterFactory(StickersModule module,
      Provider<StickersFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public HeaderCategoryAdapter get() {
    // Providers are asked again on each call, so any reuse of the fragment or loader comes from
    // those providers, not from this factory.
    return providesHeaderCategoryAdapter(module, callbackProvider.get(), imageLoaderProvider.get());
  }

  public static StickersModule_ProvidesHeaderCategoryAdapterFactory create(StickersModule module,
      Provider<StickersFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new StickersModule_ProvidesHeaderCategoryAdapterFactory(
        module, callbackProvider, imageLoaderProvider);
  }

  /** Proxies {@link StickersModule#providesHeaderCategoryAdapter(StickersFragment, ImageLoader)}. */
  public static HeaderCategoryAdapter providesHeaderCategoryAdapter(
      StickersModule instance, StickersFragment callback, ImageLoader imageLoader) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so this method never returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesHeaderCategoryAdapter(callback, imageLoader));
  }
}
