/*
 * Supplies a ConnectivityManager on demand: get() pulls a Context from the held provider and hands
 * it to the static helper, which calls AppModule.providesConnectivityManager and rejects a null
 * result. The static create and helper let callers build the factory or get the value without an
 * instance.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // No caching here: each get() fetches a Context from the provider again and asks AppModule for
    // a new result.
    return providesConnectivityManager(contextProvider.get());
  }

  public static AppModule_ProvidesConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(Context context) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null, otherwise it
    // passes the value through unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.providesConnectivityManager(context));
  }
}
