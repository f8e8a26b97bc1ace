package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a GetShareElementsHelper on each get(). It resolves a Context and calls the module, which
 * builds a new GetShareElementsHelperImpl. A null result throws NullPointerException instead of
 * reaching ShareServiceImpl.
 */
public final class ShareModule_ProvidesGetShareElementsHelperFactory implements Factory<GetShareElementsHelper> {
  private final ShareModule module;

  private final Provider<Context> contextProvider;

  public ShareModule_ProvidesGetShareElementsHelperFactory(ShareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ShareModule_ProvidesGetShareElementsHelperFactory create(ShareModule module,
      Provider<Context> contextProvider) {
    return new ShareModule_ProvidesGetShareElementsHelperFactory(module, contextProvider);
  }

  public static GetShareElementsHelper providesGetShareElementsHelper(ShareModule instance,
      Context context) {
    // Static path applying the same null check without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providesGetShareElementsHelper(context));
  }

  @Override
  public GetShareElementsHelper get() {
    // A fresh helper per call; sharing one depends on what wraps this factory.
    return providesGetShareElementsHelper(module, contextProvider.get());
  }
}
