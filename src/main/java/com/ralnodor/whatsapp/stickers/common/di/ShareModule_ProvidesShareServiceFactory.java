/*
 * Supplies ShareService instances by taking a Context, a ShareHelper and a GetShareElementsHelper
 * from their providers and passing them to ShareModule.providesShareService. The get method and
 * the static helper share that one module call. A null result from the module method is therefore
 * rejected the same way on both paths.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;
import com.ralnodor.whatsapp.stickers.services.share.helpers.ShareHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvidesShareServiceFactory implements Factory<ShareService> {
  private final ShareModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<ShareHelper> helperProvider;

  private final Provider<GetShareElementsHelper> getShareElementsHelperProvider;

  public ShareModule_ProvidesShareServiceFactory(
      ShareModule module,
      Provider<Context> mContextProvider,
      Provider<ShareHelper> helperProvider,
      Provider<GetShareElementsHelper> getShareElementsHelperProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.helperProvider = helperProvider;
    this.getShareElementsHelperProvider = getShareElementsHelperProvider;
  }

  /**
   * Each call asks all three providers again, so whether the same ShareService comes back depends
   * on those providers and on the module method, not on this factory.
   */
  @Override
  public ShareService get() {
    return providesShareService(
        module, mContextProvider.get(), helperProvider.get(), getShareElementsHelperProvider.get());
  }

  public static ShareModule_ProvidesShareServiceFactory create(
      ShareModule module,
      Provider<Context> mContextProvider,
      Provider<ShareHelper> helperProvider,
      Provider<GetShareElementsHelper> getShareElementsHelperProvider) {
    return new ShareModule_ProvidesShareServiceFactory(
        module, mContextProvider, helperProvider, getShareElementsHelperProvider);
  }

  /**
   * Static path used by get; checkNotNullFromProvides throws if ShareModule.providesShareService
   * returns null, so callers never receive null.
   */
  public static ShareService providesShareService(
      ShareModule instance,
      Context mContext,
      ShareHelper helper,
      GetShareElementsHelper getShareElementsHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesShareService(mContext, helper, getShareElementsHelper));
  }
}
