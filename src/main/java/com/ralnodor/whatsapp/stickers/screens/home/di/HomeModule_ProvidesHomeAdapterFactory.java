/*
 * Builds the home-screen HomeAdapter by fetching all ten dependencies from their providers and
 * forwarding them to HomeModule.providesHomeAdapter. create() is the entry point used to wire the
 * factory into a component. Each get() call passes through provideInstance, which resolves every
 * provider at that moment and then through proxyProvidesHomeAdapter, which rejects a null result.
 * The factory caches nothing itself, so any single-instance behaviour comes from how the component
 * wraps it.
 */
package com.ralnodor.whatsapp.stickers.screens.home.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.home.HomeAdapter;
import com.ralnodor.whatsapp.stickers.screens.home.HomeCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.home.HomeFragment;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is an implementation of a binding of an object to a key. To create the object, a factory
 * method is called, and its arguments are bound to other objects.
 */
public final class HomeModule_ProvidesHomeAdapterFactory implements Factory<HomeAdapter> {
  /**
   * Module whose providesHomeAdapter method does the actual construction.
   */
  private final HomeModule module;

  /**
   * Supplies the fragment; the module uses it as the adapter's callback and reads its host
   * activity from it.
   */
  private final Provider<HomeFragment> callbackProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the column count. It has the same Integer type as the next provider, so the two must
   * not be swapped when wiring.
   */
  private final Provider<Integer> numberOfColumnProvider;

  /**
   * Supplies the pixel spacing between items, in the second of the two Integer slots.
   */
  private final Provider<Integer> itemDecorationSpaceProvider;

  private final Provider<HomeCategoriesAdapter> homeCategoriesAdapterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  /**
   * Supplies the RemoteConfigService that the module forwards as its last argument.
   */
  private final Provider<RemoteConfigService> frcServiceProvider;

  public HomeModule_ProvidesHomeAdapterFactory(HomeModule module,
      Provider<HomeFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider, Provider<Integer> itemDecorationSpaceProvider,
      Provider<HomeCategoriesAdapter> homeCategoriesAdapterProvider,
      Provider<Context> contextProvider, Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.itemDecorationSpaceProvider = itemDecorationSpaceProvider;
    this.homeCategoriesAdapterProvider = homeCategoriesAdapterProvider;
    this.contextProvider = contextProvider;
    this.adServiceProvider = adServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  /**
   * Builds a new adapter on each call. Repeated calls return one instance only if the component
   * wraps this factory in a caching provider.
   */
  @Override
  public HomeAdapter get() {
    return provideInstance(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider,
        itemDecorationSpaceProvider, homeCategoriesAdapterProvider, contextProvider,
        adServiceProvider, logServiceProvider, frcServiceProvider);
  }

  /**
   * Calls get() on every provider in parameter order before invoking the module. A failure in any
   * one dependency therefore aborts the build before the adapter is constructed.
   */
  public static HomeAdapter provideInstance(HomeModule module,
      Provider<HomeFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider, Provider<Integer> itemDecorationSpaceProvider,
      Provider<HomeCategoriesAdapter> homeCategoriesAdapterProvider,
      Provider<Context> contextProvider, Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return proxyProvidesHomeAdapter(module, callbackProvider.get(), imageLoaderProvider.get(),
        numberOfColumnProvider.get(), itemDecorationSpaceProvider.get(), homeCategoriesAdapterProvider.get(), 
        contextProvider.get(), adServiceProvider.get(), logServiceProvider.get(), frcServiceProvider.get());
  }

  /**
   * Static factory used by the component; it only stores the providers and resolves nothing yet.
   */
  public static HomeModule_ProvidesHomeAdapterFactory create(HomeModule module,
      Provider<HomeFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Integer> numberOfColumnProvider, Provider<Integer> itemDecorationSpaceProvider,
      Provider<HomeCategoriesAdapter> homeCategoriesAdapterProvider,
      Provider<Context> contextProvider, Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new HomeModule_ProvidesHomeAdapterFactory(module, callbackProvider, imageLoaderProvider,
        numberOfColumnProvider, itemDecorationSpaceProvider, homeCategoriesAdapterProvider, 
        contextProvider, adServiceProvider,
            logServiceProvider, frcServiceProvider);
  }

  /**
   * Invokes the module method directly with already-resolved values. checkNotNull throws a
   * NullPointerException carrying the given message if the module returns null.
   */
  public static HomeAdapter proxyProvidesHomeAdapter(HomeModule instance, HomeFragment callback,
      ImageLoader imageLoader, Integer numberOfColumn, Integer itemDecorationSpace,
      HomeCategoriesAdapter homeCategoriesAdapter, Context context, AdService adService, ActivityLogService activityLogService,
      RemoteConfigService remoteConfigService) {
    return Preconditions.checkNotNull(
        instance.providesHomeAdapter(callback, imageLoader, numberOfColumn, itemDecorationSpace,
        homeCategoriesAdapter, context, adService, activityLogService, remoteConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
