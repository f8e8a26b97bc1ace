/*
 * Supplies ErrorLogHelper instances for Dagger by delegating to NetworkModule. get() resolves an
 * ActivityLogService from its provider on each call and passes it to the module's
 * provideErrorLogHelper method. The static entry points let the same build run without a factory
 * instance. A null result from the module fails fast rather than being injected.
 */
package com.ralnodor.whatsapp.stickers.services.network.di;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideErrorLogHelperFactory implements Factory<ErrorLogHelper> {
  private final NetworkModule module;

  private final Provider<ActivityLogService> logServiceProvider;

  public NetworkModule_ProvideErrorLogHelperFactory(
      NetworkModule module, Provider<ActivityLogService> logServiceProvider) {
    this.module = module;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public ErrorLogHelper get() {
    return provideInstance(module, logServiceProvider);
  }

  public static NetworkModule_ProvideErrorLogHelperFactory create(
      NetworkModule module, Provider<ActivityLogService> logServiceProvider) {
    return new NetworkModule_ProvideErrorLogHelperFactory(module, logServiceProvider);
  }

  public static ErrorLogHelper provideInstance(
      NetworkModule module, Provider<ActivityLogService> logServiceProvider) {
    // Asks the provider on every call, and nothing here caches the helper, so each get() asks the
    // module again.
    return proxyProvideErrorLogHelper(module, logServiceProvider.get());
  }

  public static ErrorLogHelper proxyProvideErrorLogHelper(
      NetworkModule instance, ActivityLogService logService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideErrorLogHelper(logService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
