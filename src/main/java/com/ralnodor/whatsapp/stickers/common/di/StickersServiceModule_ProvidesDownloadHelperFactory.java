/*
 * Produces DownloadHelper objects by taking a Context from its provider and handing it to
 * StickersServiceModule.providesDownloadHelper. The module instance and the context provider are
 * fixed at construction, and every get call repeats the provider lookup.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersServiceModule_ProvidesDownloadHelperFactory
    implements Factory<DownloadHelper> {
  private final StickersServiceModule module;

  private final Provider<Context> contextProvider;

  public StickersServiceModule_ProvidesDownloadHelperFactory(
      StickersServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadHelper get() {
    return providesDownloadHelper(module, contextProvider.get());
  }

  public static StickersServiceModule_ProvidesDownloadHelperFactory create(
      StickersServiceModule module, Provider<Context> contextProvider) {
    return new StickersServiceModule_ProvidesDownloadHelperFactory(module, contextProvider);
  }

  /**
   * Shared by get and any direct caller; a null return from the module method makes
   * checkNotNullFromProvides throw instead of passing null on.
   */
  public static DownloadHelper providesDownloadHelper(
      StickersServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadHelper(context));
  }
}
