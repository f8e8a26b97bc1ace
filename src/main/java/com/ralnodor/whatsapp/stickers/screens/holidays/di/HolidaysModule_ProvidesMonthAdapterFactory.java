/*
 * Supplies a MonthAdapter on each get() by taking the fragment, used as the MonthCallback, and a
 * Context from their providers. It passes both to HolidaysModule.providesMonthAdapter, which wraps
 * an empty ArrayList. The static method rejects a null result via checkNotNullFromProvides, and
 * create only wraps the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.screens.holidays.MonthAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidaysModule_ProvidesMonthAdapterFactory implements Factory<MonthAdapter> {
  private final HolidaysModule module;

  private final Provider<HolidaysFragment> callbackProvider;

  /**
   * Context handed to the adapter for loading drawables and translating the whole-year title.
   */
  private final Provider<Context> mContextProvider;

  public HolidaysModule_ProvidesMonthAdapterFactory(HolidaysModule module,
      Provider<HolidaysFragment> callbackProvider, Provider<Context> mContextProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
    this.mContextProvider = mContextProvider;
  }

  public static HolidaysModule_ProvidesMonthAdapterFactory create(HolidaysModule module,
      Provider<HolidaysFragment> callbackProvider, Provider<Context> mContextProvider) {
    return new HolidaysModule_ProvidesMonthAdapterFactory(module, callbackProvider, mContextProvider);
  }

  public static MonthAdapter providesMonthAdapter(HolidaysModule instance,
      HolidaysFragment callback, Context mContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesMonthAdapter(callback, mContext));
  }

  @Override
  public MonthAdapter get() {
    // The fragment is fetched before the context, matching the module method's parameter order.
    return providesMonthAdapter(module, callbackProvider.get(), mContextProvider.get());
  }
}
