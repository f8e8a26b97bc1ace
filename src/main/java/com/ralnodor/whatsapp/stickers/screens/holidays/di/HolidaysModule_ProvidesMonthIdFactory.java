/*
 * Supplies the month id as a boxed Integer by reading the fragment from its provider and calling
 * HolidaysModule.providesMonthId. Unlike the other factories, it applies no null check, since the
 * module returns a primitive int.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;

import dagger.internal.Factory;

public final class HolidaysModule_ProvidesMonthIdFactory implements Factory<Integer> {
  private final HolidaysModule module;

  private final Provider<HolidaysFragment> fragmentProvider;

  public HolidaysModule_ProvidesMonthIdFactory(HolidaysModule module,
      Provider<HolidaysFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HolidaysModule_ProvidesMonthIdFactory create(HolidaysModule module,
      Provider<HolidaysFragment> fragmentProvider) {
    return new HolidaysModule_ProvidesMonthIdFactory(module, fragmentProvider);
  }

  public static int providesMonthId(HolidaysModule instance, HolidaysFragment fragment) {
    return instance.providesMonthId(fragment);
  }

  @Override
  public Integer get() {
    // The int result is autoboxed to Integer here; a missing arguments bundle surfaces as a
    // NullPointerException from the module.
    return providesMonthId(module, fragmentProvider.get());
  }
}
