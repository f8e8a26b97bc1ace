/*
 * Supplies the animations-package PostcardAdapter by reading the fragment, ImageLoader, column
 * count, Context and executor from their providers and passing them to
 * DetailModule.providesPostcardsAdapter. Every get() resolves all five providers and returns a new
 * adapter; no instance is kept here. The fragment from callbackProvider serves as the adapter's
 * callback. Inside the module it is also the source of the host activity. So get() should run only
 * once the fragment is attached, or the adapter receives a null activity.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModule_ProvidesPostcardsAdapterFactory
    implements Factory<PostcardAdapter> {
  private final DetailModule module;

  private final Provider<DetailFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Kept as Integer all the way to the module, unlike the model factory, which unboxes the column
   * count to int.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleExecutorService> executorServiceProvider;

  public DetailModule_ProvidesPostcardsAdapterFactory(
      DetailModule module,
      Provider<DetailFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public PostcardAdapter get() {
    return providesPostcardsAdapter(
        module,
        callbackProvider.get(),
        imageLoaderProvider.get(),
        numberOfColumnProvider.get(),
        contextProvider.get(),
        executorServiceProvider.get());
  }

  public static DetailModule_ProvidesPostcardsAdapterFactory create(
      DetailModule module,
      Provider<DetailFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    // Stores the providers only; resolving them waits for get().
    return new DetailModule_ProvidesPostcardsAdapterFactory(
        module,
        callbackProvider,
        imageLoaderProvider,
        numberOfColumnProvider,
        contextProvider,
        executorServiceProvider);
  }

  public static PostcardAdapter providesPostcardsAdapter(
      DetailModule instance,
      DetailFragment callback,
      ImageLoader mGlide,
      Integer mNumberOfColumns,
      Context mContext,
      ScheduleExecutorService executorService) {
    // Throws NullPointerException if the module yields null, so get() never returns a null
    // adapter.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPostcardsAdapter(
            callback, mGlide, mNumberOfColumns, mContext, executorService));
  }
}
