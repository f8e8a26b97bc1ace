/*
 * Wraps the module's presenter method as a Factory. get() resolves the image loader and ad service
 * from their providers on every call, then passes them to the module method and rejects a null
 * result. The factory keeps no instance of its own, so each get() yields a fresh presenter unless
 * something around it caches. The static methods let callers reach the same steps with or without
 * a factory object.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup.di;

import com.ralnodor.whatsapp.stickers.screens.customadpopup.mvp.CustomAdDialogPresenter;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomAdDialogModule_ProvideCustomAdDialogPresenterFactory implements Factory<CustomAdDialogPresenter> {
  private final CustomAdDialogModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<OOKGroupAdService> ookGroupAdServiceProvider;

  public CustomAdDialogModule_ProvideCustomAdDialogPresenterFactory(
      CustomAdDialogModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ookGroupAdServiceProvider = ookGroupAdServiceProvider;
  }

  @Override
  public CustomAdDialogPresenter get() {
    return provideInstance(module, imageLoaderProvider, ookGroupAdServiceProvider);
  }

  public static CustomAdDialogPresenter provideInstance(CustomAdDialogModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider) {
    return proxyProvideCustomAdDialogPresenter(module, imageLoaderProvider.get(), ookGroupAdServiceProvider.get());
  }

  public static CustomAdDialogModule_ProvideCustomAdDialogPresenterFactory create(
      CustomAdDialogModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider) {
    return new CustomAdDialogModule_ProvideCustomAdDialogPresenterFactory(module, imageLoaderProvider, ookGroupAdServiceProvider);
  }

  public static CustomAdDialogPresenter proxyProvideCustomAdDialogPresenter(
      CustomAdDialogModule instance, ImageLoader imageLoader, OOKGroupAdService adService) {
    return Preconditions.checkNotNull(instance.provideCustomAdDialogPresenter(imageLoader, adService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
