/*
 * Produces StickersService objects by fetching a DownloadHelper from its provider and passing it
 * to StickersServiceModule.providesStickerService. This chains the service onto the download
 * helper binding: each get first resolves the helper, then builds the service around it.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersServiceModule_ProvidesStickerServiceFactory
    implements Factory<StickersService> {
  private final StickersServiceModule module;

  private final Provider<DownloadHelper> downloadHelperProvider;

  public StickersServiceModule_ProvidesStickerServiceFactory(
      StickersServiceModule module, Provider<DownloadHelper> downloadHelperProvider) {
    this.module = module;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  /**
   * Calling get more than once resolves the download helper again on each call.
   */
  @Override
  public StickersService get() {
    return providesStickerService(module, downloadHelperProvider.get());
  }

  public static StickersServiceModule_ProvidesStickerServiceFactory create(
      StickersServiceModule module, Provider<DownloadHelper> downloadHelperProvider) {
    return new StickersServiceModule_ProvidesStickerServiceFactory(
        module, downloadHelperProvider);
  }

  /**
   * Rejects a null service from the module through checkNotNullFromProvides, which throws rather
   * than returning null.
   */
  public static StickersService providesStickerService(
      StickersServiceModule instance, DownloadHelper downloadHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickerService(downloadHelper));
  }
}
