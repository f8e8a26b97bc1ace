/*
 * Pairs HolidaysFragment with a subcomponent marked by the singular-named HolidayFragmentScope;
 * its Factory creates an injector from a fragment instance, and the abstract method widens it to
 * the wildcard factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.holidays.di.HolidayFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindHolidaysFragment {
  private FragmentBindingModule_BindHolidaysFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HolidaysFragmentSubcomponent.Factory builder);

  @HolidayFragmentScope
  public interface HolidaysFragmentSubcomponent extends AndroidInjector<HolidaysFragment> {
    @Override
    void inject(HolidaysFragment instance);

    /**
     * create() takes the HolidaysFragment to inject.
     */
    interface Factory extends AndroidInjector.Factory<HolidaysFragment> {
      @Override
      AndroidInjector<HolidaysFragment> create(HolidaysFragment instance);
    }
  }
}
