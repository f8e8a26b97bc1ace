/*
 * Yields an ActivityLogDAO on each get(). It pulls a LocalDbConfig from dbProvider and asks the
 * module for that database's activityLogDao(). A null DAO is rejected with NullPointerException
 * instead of being returned.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.persistence.config.LocalDbConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;

public final class LocalDbModule_ProvidesActivityDaoFactory implements Factory<ActivityLogDAO> {
  private final LocalDbModule module;

  private final Provider<LocalDbConfig> dbProvider;

  public LocalDbModule_ProvidesActivityDaoFactory(LocalDbModule module,
      Provider<LocalDbConfig> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  public static LocalDbModule_ProvidesActivityDaoFactory create(LocalDbModule module,
      Provider<LocalDbConfig> dbProvider) {
    return new LocalDbModule_ProvidesActivityDaoFactory(module, dbProvider);
  }

  public static ActivityLogDAO providesActivityDao(LocalDbModule instance, LocalDbConfig db) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivityDao(db));
  }

  @Override
  public ActivityLogDAO get() {
    // dbProvider.get() runs on every call, so whether callers share one database depends on that
    // provider. The module only reads the DAO off the database it is handed.
    return providesActivityDao(module, dbProvider.get());
  }
}
