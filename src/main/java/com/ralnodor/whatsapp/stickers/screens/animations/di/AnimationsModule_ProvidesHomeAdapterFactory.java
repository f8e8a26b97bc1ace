/*
 * Supplies PostcardAdapter instances by taking each of six dependencies from its own Provider and
 * passing them, with the module, to AnimationsModule.providesHomeAdapter. The constructor and
 * create only store the module and providers, and no provider is queried until get runs. Each get
 * call queries every provider again, and the module method builds a new adapter.
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method returns
 * null.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationsModule_ProvidesHomeAdapterFactory implements Factory<PostcardAdapter> {
  private final AnimationsModule module;

  private final Provider<AnimationsFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Boxed column count, unboxed when the module method passes it to the adapter's int parameter,
   * so a null value fails at that point.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<AnimationsCategoriesAdapter> homeCategoriesAdapterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleExecutorService> executorServiceProvider;

  public AnimationsModule_ProvidesHomeAdapterFactory(
      AnimationsModule module,
      Provider<AnimationsFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<AnimationsCategoriesAdapter> homeCategoriesAdapterProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.homeCategoriesAdapterProvider = homeCategoriesAdapterProvider;
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static AnimationsModule_ProvidesHomeAdapterFactory create(
      AnimationsModule module,
      Provider<AnimationsFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<AnimationsCategoriesAdapter> homeCategoriesAdapterProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    return new AnimationsModule_ProvidesHomeAdapterFactory(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, homeCategoriesAdapterProvider, contextProvider, executorServiceProvider);
  }

  /**
   * Lets callers build the adapter from explicit values with no providers involved, while keeping
   * the same null check on the result.
   */
  public static PostcardAdapter providesHomeAdapter(AnimationsModule instance,
      AnimationsFragment callback, ImageLoader loader, Integer numberOfColumn,
      AnimationsCategoriesAdapter adapter, Context context,
      ScheduleExecutorService executorService) {
    return Preconditions.checkNotNullFromProvides(instance.providesHomeAdapter(callback, loader, numberOfColumn, adapter, context, executorService));
  }

  @Override
  public PostcardAdapter get() {
    // Provider values are read in the module method's parameter order: fragment, image loader,
    // column count, categories adapter, context, executor.
    return providesHomeAdapter(module, callbackProvider.get(), imageLoaderProvider.get(), numberOfColumnProvider.get(), homeCategoriesAdapterProvider.get(), contextProvider.get(), executorServiceProvider.get());
  }
}
