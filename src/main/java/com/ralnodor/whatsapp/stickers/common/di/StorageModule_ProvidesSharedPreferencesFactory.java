/*
 * Produces SharedPreferences by taking a Context from ctxProvider and handing it to
 * StorageModule.providesSharedPreferences. Every get call repeats both the provider lookup and the
 * module call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Context> ctxProvider;

  public StorageModule_ProvidesSharedPreferencesFactory(
      StorageModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, ctxProvider.get());
  }

  public static StorageModule_ProvidesSharedPreferencesFactory create(
      StorageModule module, Provider<Context> ctxProvider) {
    return new StorageModule_ProvidesSharedPreferencesFactory(module, ctxProvider);
  }

  /**
   * Throws through checkNotNullFromProvides if the module returns null, so callers always get a
   * non-null preferences object.
   */
  public static SharedPreferences providesSharedPreferences(StorageModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(ctx));
  }
}
