package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.share.helpers.ShareHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields a ShareHelper on each get(). It resolves a Context and lets the module build a new
 * ShareHelperImpl. A null result throws NullPointerException.
 */
public final class ShareModule_ProvidesShareHelperFactory implements Factory<ShareHelper> {
  private final ShareModule module;

  private final Provider<Context> contextProvider;

  public ShareModule_ProvidesShareHelperFactory(ShareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ShareModule_ProvidesShareHelperFactory create(ShareModule module,
      Provider<Context> contextProvider) {
    return new ShareModule_ProvidesShareHelperFactory(module, contextProvider);
  }

  public static ShareHelper providesShareHelper(ShareModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesShareHelper(context));
  }

  @Override
  public ShareHelper get() {
    // Each call asks contextProvider again, so the helper gets whichever Context that provider
    // returns at that time.
    return providesShareHelper(module, contextProvider.get());
  }
}
