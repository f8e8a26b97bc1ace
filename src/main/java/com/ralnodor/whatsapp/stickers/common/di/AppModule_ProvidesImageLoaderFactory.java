/*
 * Supplies an ImageLoader on demand by fetching a Context from mContextProvider and passing it
 * through the static helper to AppModule.providesImageLoader, with a null check on the result.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> mContextProvider;

  public AppModule_ProvidesImageLoaderFactory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ImageLoader get() {
    // Runs the module method on every call, so this class itself never holds on to one ImageLoader
    // between calls.
    return providesImageLoader(mContextProvider.get());
  }

  public static AppModule_ProvidesImageLoaderFactory create(Provider<Context> mContextProvider) {
    return new AppModule_ProvidesImageLoaderFactory(mContextProvider);
  }

  public static ImageLoader providesImageLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providesImageLoader(context));
  }
}
