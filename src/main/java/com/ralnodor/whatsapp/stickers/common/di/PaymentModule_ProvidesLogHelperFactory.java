/*
 * Provides the LogHelper binding. ActivityApiDAO is drawn from its provider and passed to the
 * static module method, and the result is checked for null. The factory holds no cache, so
 * single-instance behaviour for this @ApplicationScope binding must be supplied outside this
 * class.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.net.ActivityApiDAO;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidesLogHelperFactory implements Factory<LogHelper> {
  private final Provider<ActivityApiDAO> activityDAOProvider;

  public PaymentModule_ProvidesLogHelperFactory(Provider<ActivityApiDAO> activityDAOProvider) {
    this.activityDAOProvider = activityDAOProvider;
  }

  @Override
  public LogHelper get() {
    return provideInstance(activityDAOProvider);
  }

  public static PaymentModule_ProvidesLogHelperFactory create(Provider<ActivityApiDAO> activityDAOProvider) {
    return new PaymentModule_ProvidesLogHelperFactory(activityDAOProvider);
  }

  public static LogHelper provideInstance(Provider<ActivityApiDAO> activityDAOProvider) {
    // The DAO is fetched on each call, so the scoping of the ActivityApiDAO binding decides
    // whether helpers share one DAO.
    return proxyProvidesLogHelper(activityDAOProvider.get());
  }

  /** Proxies {@link PaymentModule#providesLogHelper(ActivityApiDAO)}. */
  public static LogHelper proxyProvidesLogHelper(ActivityApiDAO activityDAO) {
    return Preconditions.checkNotNull(
        PaymentModule.providesLogHelper(activityDAO), "Cannot return null from a non-@Nullable @Provides method");
  }
}
