/*
 * Produces an OOKGroupAdService from a Context, an ImageLoader, an OOKGroupAdHelper and a
 * BannerAdHelper by delegating to AdModule.providesOOKGroupAdService. get() passes the stored
 * providers to provideInstance(), which resolves each one and calls
 * proxyProvidesOOKGroupAdService() for the module call and its null check. Obtaining the service
 * also obtains whatever the helper provider returns, which may mean running the helper's own
 * factory chain. No result is held, so each get() calls the module method again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper.OOKGroupAdHelper;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesOOKGroupAdServiceFactory implements Factory<OOKGroupAdService> {
  private final Provider<Context> mContextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * This provider is resolved on every get(), so whether the service shares a helper with other
   * consumers depends on how the provider is bound, not on this class.
   */
  private final Provider<OOKGroupAdHelper> ookGroupAdHelperProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  public AdModule_ProvidesOOKGroupAdServiceFactory(Provider<Context> mContextProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OOKGroupAdHelper> ookGroupAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ookGroupAdHelperProvider = ookGroupAdHelperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
  }

  @Override
  public OOKGroupAdService get() {
    return provideInstance(mContextProvider, imageLoaderProvider, ookGroupAdHelperProvider, bannerAdHelperProvider);
  }

  public static AdModule_ProvidesOOKGroupAdServiceFactory create(
      Provider<Context> mContextProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<OOKGroupAdHelper> ookGroupAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider) {
    return new AdModule_ProvidesOOKGroupAdServiceFactory(mContextProvider, imageLoaderProvider, ookGroupAdHelperProvider, bannerAdHelperProvider);
  }

  public static OOKGroupAdService provideInstance(Provider<Context> mContextProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OOKGroupAdHelper> ookGroupAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider) {
    // The values are resolved in the order context, image loader, OOK helper, banner helper, all
    // before AdModule is called.
    return proxyProvidesOOKGroupAdService(mContextProvider.get(), imageLoaderProvider.get(), ookGroupAdHelperProvider.get(), bannerAdHelperProvider.get());
  }

  public static OOKGroupAdService proxyProvidesOOKGroupAdService(Context mContext,
      ImageLoader imageLoader, OOKGroupAdHelper ookGroupAdHelper,
      BannerAdHelper bannerAdHelper) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(AdModule.providesOOKGroupAdService(mContext, imageLoader, ookGroupAdHelper, bannerAdHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
