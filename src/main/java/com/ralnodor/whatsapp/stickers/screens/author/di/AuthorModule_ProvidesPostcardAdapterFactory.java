/*
 * Factory that produces the author screen's postcard adapter from six inputs: the module plus
 * providers for the fragment callback, image loader, column count, context and activity log
 * service. get() delegates to provideInstance, which resolves each provider once and hands the
 * values to proxyProvidesPostcardAdapter. That method calls the module method and rejects a null
 * result. create() is the static entry point for building the factory itself.
 */
package com.ralnodor.whatsapp.stickers.screens.author.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment;
import com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorModule_ProvidesPostcardAdapterFactory implements Factory<PostcardAdapter> {
  private final AuthorModule module;

  /**
   * Supplies the fragment that the adapter receives as its callback.
   */
  private final Provider<AuthorFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Column count; in the module this parameter is the number_of_column binding.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public AuthorModule_ProvidesPostcardAdapterFactory(
      AuthorModule module,
      Provider<AuthorFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider,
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

  public static PostcardAdapter provideInstance(
      AuthorModule module,
      Provider<AuthorFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    // Each get() resolves all five providers again, and whether that yields new objects depends on
    // each binding's scope.
    return proxyProvidesPostcardAdapter(module, callbackProvider.get(), imageLoaderProvider.get(), numberOfColumnProvider.get(), contextProvider.get(), logServiceProvider.get());
  }

  public static AuthorModule_ProvidesPostcardAdapterFactory create(
      AuthorModule module,
      Provider<AuthorFragment> callbackProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    // Only stores the arguments; no provider is touched until get() runs.
    return new AuthorModule_ProvidesPostcardAdapterFactory(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, contextProvider, logServiceProvider);
  }

  public static PostcardAdapter proxyProvidesPostcardAdapter(
      AuthorModule instance,
      AuthorFragment callback,
      ImageLoader imageLoader,
      Integer numberOfColumn,
      Context context,
      ActivityLogService logService) {
    // A null adapter from the module aborts with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesPostcardAdapter(callback, imageLoader, numberOfColumn, context, logService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
