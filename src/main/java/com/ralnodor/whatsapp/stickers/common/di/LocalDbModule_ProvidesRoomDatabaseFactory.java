package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.persistence.config.LocalDbConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a LocalDbConfig on each get() by resolving a Context and calling the module. The module
 * constructs a new Room database every time, so keeping a single database is up to whatever wraps
 * this factory.
 */
public final class LocalDbModule_ProvidesRoomDatabaseFactory implements Factory<LocalDbConfig> {
  private final LocalDbModule module;

  private final Provider<Context> contextProvider;

  public LocalDbModule_ProvidesRoomDatabaseFactory(LocalDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalDbModule_ProvidesRoomDatabaseFactory create(LocalDbModule module,
      Provider<Context> contextProvider) {
    return new LocalDbModule_ProvidesRoomDatabaseFactory(module, contextProvider);
  }

  public static LocalDbConfig providesRoomDatabase(LocalDbModule instance, Context context) {
    // A null from the module becomes a NullPointerException here, before any DAO factory receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase(context));
  }

  @Override
  public LocalDbConfig get() {
    return providesRoomDatabase(module, contextProvider.get());
  }
}
