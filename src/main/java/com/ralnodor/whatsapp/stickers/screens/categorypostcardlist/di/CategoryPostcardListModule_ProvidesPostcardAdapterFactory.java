/*
 * Supplies a PostcardAdapter to Dagger for the category postcard list screen. It resolves a
 * fragment that acts as callback, an image loader, a column count, a context and an activity log
 * service, then passes them to the module's providesPostcardAdapter method. get() routes through
 * provideInstance, which resolves the five providers in argument order and calls the proxy; the
 * proxy performs the module call and refuses a null adapter. create and the proxy are static so
 * other wiring can build the factory or call the module directly.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryPostcardListModule_ProvidesPostcardAdapterFactory implements Factory<PostcardAdapter> {
  private final CategoryPostcardListModule module;

  /**
   * The callback handed to the adapter is the CategoryPostcardListFragment itself, taken from this
   * provider.
   */
  private final Provider<CategoryPostcardListFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The column count arrives boxed as Integer and is passed on as is to the module method.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public CategoryPostcardListModule_ProvidesPostcardAdapterFactory(
      CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider, Provider<ActivityLogService> logServiceProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public PostcardAdapter get() {
    // Each call asks every provider again and calls the module method again, so this factory keeps
    // no adapter between get() calls.
    return provideInstance(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, contextProvider, logServiceProvider);
  }

  public static PostcardAdapter provideInstance(CategoryPostcardListModule module,
      Provider<CategoryPostcardListFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider, Provider<ActivityLogService> logServiceProvider) {
    return proxyProvidesPostcardAdapter(module, callbackProvider.get(), imageLoaderProvider.get(), numberOfColumnProvider.get(), contextProvider.get(), logServiceProvider.get());
  }

  public static CategoryPostcardListModule_ProvidesPostcardAdapterFactory create(
      CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider, Provider<ActivityLogService> logServiceProvider) {
    return new CategoryPostcardListModule_ProvidesPostcardAdapterFactory(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, contextProvider, logServiceProvider);
  }

  public static PostcardAdapter proxyProvidesPostcardAdapter(CategoryPostcardListModule instance,
      CategoryPostcardListFragment callback, ImageLoader imageLoader, Integer numberOfColumn,
      Context context, ActivityLogService logService) {
    // A null return from the module method makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesPostcardAdapter(callback, imageLoader, numberOfColumn, context, logService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
