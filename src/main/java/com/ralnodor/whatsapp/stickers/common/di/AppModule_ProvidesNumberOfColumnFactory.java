/*
 * Supplies the column count as an Integer: get() reads a Context from the provider and the static
 * helper asks AppModule.providesNumberOfColumn for the value.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesNumberOfColumnFactory implements Factory<Integer> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNumberOfColumnFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return providesNumberOfColumn(contextProvider.get());
  }

  public static AppModule_ProvidesNumberOfColumnFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesNumberOfColumnFactory(contextProvider);
  }

  public static Integer providesNumberOfColumn(Context context) {
    // A null from AppModule makes checkNotNullFromProvides throw NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.providesNumberOfColumn(context));
  }
}
