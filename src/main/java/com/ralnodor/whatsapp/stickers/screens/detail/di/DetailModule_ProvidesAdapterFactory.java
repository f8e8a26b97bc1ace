/*
 * Supplies a PostcardAdapter to Dagger for the detail screen, built by the module's
 * providesAdapter method from a DetailFragment used as callback, an image loader, a column count,
 * a context and an activity log service. get() passes its stored module and providers to
 * provideInstance, which resolves each provider in argument order and calls the proxy. The proxy
 * makes the module call and rejects null. It follows the same path as the category list factory
 * but calls providesAdapter on DetailModule.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailModule_ProvidesAdapterFactory implements Factory<PostcardAdapter> {
  private final DetailModule module;

  /**
   * The DetailFragment from this provider becomes the adapter's callback.
   */
  private final Provider<DetailFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Boxed column count, handed to the module without unboxing in this class.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public DetailModule_ProvidesAdapterFactory(DetailModule module,
      Provider<DetailFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider, Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public PostcardAdapter get() {
    return provideInstance(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, contextProvider, logServiceProvider);
  }

  public static PostcardAdapter provideInstance(DetailModule module,
      Provider<DetailFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider, Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    // All five providers are resolved on every call, so no instance is kept between get() calls
    // here.
    return proxyProvidesAdapter(module, callbackProvider.get(), imageLoaderProvider.get(), numberOfColumnProvider.get(), contextProvider.get(), logServiceProvider.get());
  }

  public static DetailModule_ProvidesAdapterFactory create(DetailModule module,
      Provider<DetailFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider, Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new DetailModule_ProvidesAdapterFactory(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, contextProvider, logServiceProvider);
  }

  public static PostcardAdapter proxyProvidesAdapter(DetailModule instance,
      DetailFragment callback, ImageLoader imageLoader, Integer numberOfColumn, Context context,
      ActivityLogService logService) {
    // checkNotNull turns a null from providesAdapter into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesAdapter(callback, imageLoader, numberOfColumn, context, logService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
