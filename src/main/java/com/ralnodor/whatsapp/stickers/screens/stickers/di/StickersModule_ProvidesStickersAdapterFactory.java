/*
 * Dagger factory for the sticker pack adapter. get() pulls five values from their providers: a
 * context, an image loader, the fragment, the stickers service and the header adapter. It then
 * calls the module method through a static proxy that refuses a null result. Because the factory
 * stores providers rather than values, each get() reads whatever those providers return at that
 * moment. The module instance decides which construction code runs. create() mirrors the
 * constructor's six arguments.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.stickers.HeaderCategoryAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersPackAdapter;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersModule_ProvidesStickersAdapterFactory implements Factory<StickersPackAdapter> {
  private final StickersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<StickersFragment> stickersCallbackProvider;

  private final Provider<StickersService> stickersServiceProvider;

  private final Provider<HeaderCategoryAdapter> adapterProvider;

  public StickersModule_ProvidesStickersAdapterFactory(StickersModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<StickersFragment> stickersCallbackProvider,
      Provider<StickersService> stickersServiceProvider,
      Provider<HeaderCategoryAdapter> adapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stickersCallbackProvider = stickersCallbackProvider;
    this.stickersServiceProvider = stickersServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public StickersPackAdapter get() {
    // The providers are read in the module method's parameter order. The single fragment taken
    // from stickersCallbackProvider is used by the module both as the callback and, through
    // getActivity(), as the host activity.
    return providesStickersAdapter(module, contextProvider.get(), imageLoaderProvider.get(),
        stickersCallbackProvider.get(), stickersServiceProvider.get(), adapterProvider.get());
  }

  public static StickersModule_ProvidesStickersAdapterFactory create(StickersModule module,
      Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<StickersFragment> stickersCallbackProvider,
      Provider<StickersService> stickersServiceProvider,
      Provider<HeaderCategoryAdapter> adapterProvider) {
    return new StickersModule_ProvidesStickersAdapterFactory(
        module,
        contextProvider,
        imageLoaderProvider,
        stickersCallbackProvider,
        stickersServiceProvider,
        adapterProvider);
  }

  /** Proxies {@link StickersModule#providesStickersAdapter(Context, ImageLoader, StickersFragment, StickersService, HeaderCategoryAdapter)}. */
  public static StickersPackAdapter providesStickersAdapter(
      StickersModule instance,
      Context mContext,
      ImageLoader imageLoader,
      StickersFragment stickersCallback,
      StickersService stickersService,
      HeaderCategoryAdapter adapter) {
    // Throws a NullPointerException instead of passing on a null adapter from the module method.
    return Preconditions.checkNotNullFromProvides(instance.providesStickersAdapter(
        mContext, imageLoader, stickersCallback, stickersService, adapter));
  }
}
