/*
 * Builds the HomeCategoriesAdapter through HomeModule.providesHomeCategoriesAdapter. The module
 * takes two HomeFragment parameters, the general callback and the all-category callback, and both
 * are fed from a single provider. get() resolves the providers through provideInstance and then
 * calls proxyProvidesHomeCategoriesAdapter, which rejects a null result. This factory keeps no
 * instance, so any reuse within the scope comes from the component.
 */
package com.ralnodor.whatsapp.stickers.screens.home.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.home.HomeCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.home.HomeFragment;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is an implementation of a binding of an object to a key. To create the object, a factory
 * method is called, and its arguments are bound to other objects.
 */
public final class HomeModule_ProvidesHomeCategoriesAdapterFactory
    implements Factory<HomeCategoriesAdapter> {
  private final HomeModule module;

  /**
   * A single provider backs both fragment parameters of the module method, because both are bound
   * to the same HomeFragment key.
   */
  private final Provider<HomeFragment> allCategoryCallbackAndCallbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public HomeModule_ProvidesHomeCategoriesAdapterFactory(HomeModule module,
      Provider<HomeFragment> allCategoryCallbackAndCallbackProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.module = module;
    this.allCategoryCallbackAndCallbackProvider = allCategoryCallbackAndCallbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public HomeCategoriesAdapter get() {
    // Produces a new adapter on each call, unless the component caches it.
    return provideInstance(module, allCategoryCallbackAndCallbackProvider, imageLoaderProvider, 
        contextProvider, logServiceProvider);
  }

  public static HomeCategoriesAdapter provideInstance(HomeModule module,
      Provider<HomeFragment> allCategoryCallbackAndCallbackProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    // get() is called once for each fragment argument. The two arguments are the same object only
    // if this provider returns the same fragment on every call.
    return proxyProvidesHomeCategoriesAdapter(module, allCategoryCallbackAndCallbackProvider.get(), 
        allCategoryCallbackAndCallbackProvider.get(), imageLoaderProvider.get(), 
        contextProvider.get(), logServiceProvider.get());
  }

  /**
   * Wires the factory without resolving any provider.
   */
  public static HomeModule_ProvidesHomeCategoriesAdapterFactory create(HomeModule module,
      Provider<HomeFragment> allCategoryCallbackAndCallbackProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Context> contextProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new HomeModule_ProvidesHomeCategoriesAdapterFactory(module,
            allCategoryCallbackAndCallbackProvider, imageLoaderProvider, contextProvider,
            logServiceProvider);
  }

  /**
   * Passes the first fragment as the general callback and the second as the all-category callback.
   * A null return from the module becomes a NullPointerException with the given message.
   */
  public static HomeCategoriesAdapter proxyProvidesHomeCategoriesAdapter(HomeModule instance,
      HomeFragment callback, HomeFragment allCategoryCallback, ImageLoader imageLoader,
      Context context, ActivityLogService service) {
    return Preconditions.checkNotNull(
        instance.providesHomeCategoriesAdapter(callback, allCategoryCallback, imageLoader, context, 
            service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
