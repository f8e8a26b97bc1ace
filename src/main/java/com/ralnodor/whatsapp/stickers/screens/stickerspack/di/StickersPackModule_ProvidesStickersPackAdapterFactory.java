/*
 * Wraps StickersPackModule.providesStickersPackAdapter as a Dagger Factory. It holds the module
 * and three providers. Each get resolves the image loader, the fragment and the stickers
 * preferences. It then calls the static method, which calls the module and rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersDetailAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersPackModule_ProvidesStickersPackAdapterFactory
    implements Factory<StickersDetailAdapter> {
  private final StickersPackModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Yields the StickersPackFragment that the module hands to the adapter as its callback.
   */
  private final Provider<StickersPackFragment> stickerVHCallbackProvider;

  private final Provider<StickersPreferences> stickersPreferencesProvider;

  public StickersPackModule_ProvidesStickersPackAdapterFactory(StickersPackModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<StickersPackFragment> stickerVHCallbackProvider,
      Provider<StickersPreferences> stickersPreferencesProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stickerVHCallbackProvider = stickerVHCallbackProvider;
    this.stickersPreferencesProvider = stickersPreferencesProvider;
  }

  /**
   * Equivalent to the constructor, taking the same arguments in the same order.
   */
  public static StickersPackModule_ProvidesStickersPackAdapterFactory create(
      StickersPackModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<StickersPackFragment> stickerVHCallbackProvider,
      Provider<StickersPreferences> stickersPreferencesProvider) {
    return new StickersPackModule_ProvidesStickersPackAdapterFactory(module, imageLoaderProvider, stickerVHCallbackProvider, stickersPreferencesProvider);
  }

  /**
   * The static form lets callers build the adapter without a factory instance. The module's result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StickersDetailAdapter providesStickersPackAdapter(StickersPackModule instance,
      ImageLoader imageLoader, StickersPackFragment callback,
      StickersPreferences stickersPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickersPackAdapter(imageLoader, callback, stickersPreferences));
  }

  /**
   * No caching happens here. Every get calls the module, which constructs a new
   * StickersDetailAdapter, so a single instance per scope has to come from whatever wraps this
   * factory.
   */
  @Override
  public StickersDetailAdapter get() {
    return providesStickersPackAdapter(module, imageLoaderProvider.get(), stickerVHCallbackProvider.get(), stickersPreferencesProvider.get());
  }
}
