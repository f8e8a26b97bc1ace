/*
 * Supplies AnimationsCategoriesAdapter instances by taking the fragment (twice), image loader,
 * context and executor from their providers and passing them, with the module, to
 * AnimationsModule.providesHomeCategoriesAdapter. The constructor and create only store
 * references. Every get call queries each provider again and obtains a newly constructed adapter.
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method returns
 * null.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationsModule_ProvidesHomeCategoriesAdapterFactory implements Factory<AnimationsCategoriesAdapter> {
  private final AnimationsModule module;

  private final Provider<AnimationsFragment> callbackProvider;

  /**
   * A separate fragment provider for the all-categories callback role; it is queried independently
   * of callbackProvider on every get.
   */
  private final Provider<AnimationsFragment> allCategoryCallbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScheduleExecutorService> executorServiceProvider;

  public AnimationsModule_ProvidesHomeCategoriesAdapterFactory(
      AnimationsModule module,
      Provider<AnimationsFragment> callbackProvider,
      Provider<AnimationsFragment> allCategoryCallbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.allCategoryCallbackProvider = allCategoryCallbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static AnimationsModule_ProvidesHomeCategoriesAdapterFactory create(
      AnimationsModule module,
      Provider<AnimationsFragment> callbackProvider,
      Provider<AnimationsFragment> allCategoryCallbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider,
      Provider<ScheduleExecutorService> executorServiceProvider) {
    return new AnimationsModule_ProvidesHomeCategoriesAdapterFactory(module, callbackProvider, allCategoryCallbackProvider, imageLoaderProvider, contextProvider, executorServiceProvider);
  }

  /**
   * Static path that builds the adapter from values already in hand, applying the same null check
   * as get.
   */
  public static AnimationsCategoriesAdapter providesHomeCategoriesAdapter(AnimationsModule instance,
      AnimationsFragment callback, AnimationsFragment allCategoryCallback, ImageLoader imageLoader,
      Context context, ScheduleExecutorService executorService) {
    return Preconditions.checkNotNullFromProvides(instance.providesHomeCategoriesAdapter(callback, allCategoryCallback, imageLoader, context, executorService));
  }

  @Override
  public AnimationsCategoriesAdapter get() {
    // Arguments follow the module method's order: callback fragment, all-categories fragment,
    // image loader, context, executor.
    return providesHomeCategoriesAdapter(module, callbackProvider.get(), allCategoryCallbackProvider.get(), imageLoaderProvider.get(), contextProvider.get(), executorServiceProvider.get());
  }
}
