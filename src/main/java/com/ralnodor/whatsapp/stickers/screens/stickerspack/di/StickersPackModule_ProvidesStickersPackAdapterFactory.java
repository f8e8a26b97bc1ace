package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersDetailAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import ge.c_2;
import ge.e_2;

/**
 * Builds a StickersDetailAdapter through the module on every get() call. It keeps no instance of
 * its own.
 */
public final class StickersPackModule_ProvidesStickersPackAdapterFactory
    implements c_2<StickersDetailAdapter> {
  private final StickersPackModule module;

  private final a_2<ImageLoader> imageLoaderProvider;

  /**
   * The fragment from this provider reaches the module as the adapter's callback argument.
   */
  private final a_2<StickersPackFragment> stickerVHCallbackProvider;

  private final a_2<StickersPreferences> stickersPreferencesProvider;

  public StickersPackModule_ProvidesStickersPackAdapterFactory(StickersPackModule module,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<StickersPackFragment> stickerVHCallbackProvider,
      a_2<StickersPreferences> stickersPreferencesProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stickerVHCallbackProvider = stickerVHCallbackProvider;
    this.stickersPreferencesProvider = stickersPreferencesProvider;
  }

  public static StickersPackModule_ProvidesStickersPackAdapterFactory create(
      StickersPackModule module, a_2<ImageLoader> imageLoaderProvider,
      a_2<StickersPackFragment> stickerVHCallbackProvider,
      a_2<StickersPreferences> stickersPreferencesProvider) {
    return new StickersPackModule_ProvidesStickersPackAdapterFactory(module, imageLoaderProvider, stickerVHCallbackProvider, stickersPreferencesProvider);
  }

  /**
   * The static form lets callers build the adapter without a factory instance. The module's result
   * passes through e_2.e before it is returned.
   */
  public static StickersDetailAdapter providesStickersPackAdapter(StickersPackModule instance,
      ImageLoader imageLoader, StickersPackFragment callback,
      StickersPreferences stickersPreferences) {
    return e_2.e(instance.providesStickersPackAdapter(imageLoader, callback, stickersPreferences));
  }

  /**
   * Providers are asked in the module method's parameter order: image loader, fragment, then
   * preferences.
   */
  @Override
  public StickersDetailAdapter get() {
    return providesStickersPackAdapter(module, imageLoaderProvider.get(), stickerVHCallbackProvider.get(), stickersPreferencesProvider.get());
  }
}
