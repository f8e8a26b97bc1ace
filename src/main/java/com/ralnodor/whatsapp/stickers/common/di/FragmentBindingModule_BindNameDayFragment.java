package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.names.di.NameFragmentScope;

import dagger.android.AndroidInjector;

/**
 * Serves NameFragment, although the class follows the method name bindNameDayFragment. The private
 * constructor prevents instances.
 */
public abstract class FragmentBindingModule_BindNameDayFragment {
  private FragmentBindingModule_BindNameDayFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NameFragmentSubcomponent.Factory builder);

  @NameFragmentScope
  public interface NameFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
