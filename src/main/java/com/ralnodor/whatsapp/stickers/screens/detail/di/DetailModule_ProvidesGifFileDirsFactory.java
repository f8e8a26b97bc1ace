/*
 * Supplies the files-directory path String by reading a Context from its provider and delegating
 * to DetailModule.providesGifFileDirs, recomputing the path on each get().
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModule_ProvidesGifFileDirsFactory
    implements Factory<String> {
  private final DetailModule module;

  private final Provider<Context> contextProvider;

  public DetailModule_ProvidesGifFileDirsFactory(
      DetailModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesGifFileDirs(module, contextProvider.get());
  }

  public static DetailModule_ProvidesGifFileDirsFactory create(
      DetailModule module, Provider<Context> contextProvider) {
    return new DetailModule_ProvidesGifFileDirsFactory(module, contextProvider);
  }

  public static String providesGifFileDirs(DetailModule instance, Context mContext) {
    // Fails with NullPointerException if the module returns a null path, instead of handing null
    // to consumers such as DetailModel.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGifFileDirs(mContext));
  }
}
