/*
 * Creates an OOKGroupAdHelper from a ShareService, an Android Context, the RemoteConfigService and
 * an ActivityLogService, each reached through its own provider. get() hands the four stored
 * providers to provideInstance(), which calls get() on each and passes the values to
 * proxyProvidesOOKGroupAdHelper(). That method calls AdModule.providesOOKGroupAdHelper and rejects
 * a null result. The OOKGroupAdHelper made here is one of the inputs of
 * AdModule_ProvidesOOKGroupAdServiceFactory, through that factory's helper provider.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper.OOKGroupAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesOOKGroupAdHelperFactory implements Factory<OOKGroupAdHelper> {
  private final Provider<ShareService> shareServiceProvider;

  /**
   * The Context this provider yields is passed straight to the module method, so the helper
   * receives whichever Context the component binds.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public AdModule_ProvidesOOKGroupAdHelperFactory(Provider<ShareService> shareServiceProvider,
      Provider<Context> mContextProvider, Provider<RemoteConfigService> frcServiceProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.shareServiceProvider = shareServiceProvider;
    this.mContextProvider = mContextProvider;
    this.frcServiceProvider = frcServiceProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public OOKGroupAdHelper get() {
    return provideInstance(shareServiceProvider, mContextProvider, frcServiceProvider, logServiceProvider);
  }

  public static AdModule_ProvidesOOKGroupAdHelperFactory create(
      Provider<ShareService> shareServiceProvider, Provider<Context> mContextProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new AdModule_ProvidesOOKGroupAdHelperFactory(shareServiceProvider, mContextProvider, frcServiceProvider, logServiceProvider);
  }

  public static OOKGroupAdHelper provideInstance(Provider<ShareService> shareServiceProvider,
      Provider<Context> mContextProvider, Provider<RemoteConfigService> frcServiceProvider,
      Provider<ActivityLogService> logServiceProvider) {
    // All four providers are resolved before the module method is entered, in the order share
    // service, context, remote config, activity log; an exception from any of them aborts the
    // whole call.
    return proxyProvidesOOKGroupAdHelper(shareServiceProvider.get(), mContextProvider.get(), frcServiceProvider.get(), logServiceProvider.get());
  }

  public static OOKGroupAdHelper proxyProvidesOOKGroupAdHelper(ShareService shareService,
      Context mContext, RemoteConfigService frcService, ActivityLogService logService) {
    // A null from AdModule.providesOOKGroupAdHelper makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(AdModule.providesOOKGroupAdHelper(shareService, mContext, frcService, logService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
