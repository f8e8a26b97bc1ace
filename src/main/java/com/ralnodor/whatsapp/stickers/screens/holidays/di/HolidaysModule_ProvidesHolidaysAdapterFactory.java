/*
 * Supplies a HolidaysAdapter on each get() from the fragment and ImageLoader providers by
 * delegating to HolidaysModule.providesHolidaysAdapter. The fragment is passed as the adapter's
 * callback. The static providesHolidaysAdapter throws through checkNotNullFromProvides when the
 * module returns null, and create only wraps the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysAdapter;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidaysModule_ProvidesHolidaysAdapterFactory implements Factory<HolidaysAdapter> {
  private final HolidaysModule module;

  /**
   * Typed as the fragment itself, since the module method takes HolidaysFragment as the callback.
   */
  private final Provider<HolidaysFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public HolidaysModule_ProvidesHolidaysAdapterFactory(HolidaysModule module,
      Provider<HolidaysFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static HolidaysModule_ProvidesHolidaysAdapterFactory create(HolidaysModule module,
      Provider<HolidaysFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new HolidaysModule_ProvidesHolidaysAdapterFactory(module, callbackProvider, imageLoaderProvider);
  }

  public static HolidaysAdapter providesHolidaysAdapter(HolidaysModule instance,
      HolidaysFragment callback, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.providesHolidaysAdapter(callback, imageLoader));
  }

  @Override
  public HolidaysAdapter get() {
    // Each call asks both providers in turn and hands their results to the module, whose method
    // builds a new HolidaysAdapter every time.
    return providesHolidaysAdapter(module, callbackProvider.get(), imageLoaderProvider.get());
  }
}
