/*
 * Supplies an AdLogHelper to the dependency graph by resolving an ActivityLogService from the
 * stored provider and passing it to the static AdModule.providesAdLogHelper. The factory keeps no
 * instance, so each get() runs the whole chain again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesAdLogHelperFactory implements Factory<AdLogHelper> {
  private final Provider<ActivityLogService> logServiceProvider;

  public AdModule_ProvidesAdLogHelperFactory(Provider<ActivityLogService> logServiceProvider) {
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public AdLogHelper get() {
    return provideInstance(logServiceProvider);
  }

  public static AdModule_ProvidesAdLogHelperFactory create(
      Provider<ActivityLogService> logServiceProvider) {
    return new AdModule_ProvidesAdLogHelperFactory(logServiceProvider);
  }

  public static AdLogHelper provideInstance(Provider<ActivityLogService> logServiceProvider) {
    return proxyProvidesAdLogHelper(logServiceProvider.get());
  }

  public static AdLogHelper proxyProvidesAdLogHelper(ActivityLogService logService) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so no injection site ever receives null.
    return Preconditions.checkNotNull(
        AdModule.providesAdLogHelper(logService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
