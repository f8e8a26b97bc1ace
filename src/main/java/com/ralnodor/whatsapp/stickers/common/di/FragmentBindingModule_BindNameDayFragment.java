/*
 * Despite the NameDay name, pairs NameFragment with a subcomponent under NameFragmentScope; its
 * Factory yields an injector for a fragment instance, and the abstract method exposes it as the
 * wildcard factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.names.di.NameFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindNameDayFragment {
  /**
   * The private constructor keeps this abstract holder from ever being instantiated.
   */
  private FragmentBindingModule_BindNameDayFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NameFragmentSubcomponent.Factory builder);

  @NameFragmentScope
  public interface NameFragmentSubcomponent extends AndroidInjector<NameFragment> {
    @Override
    void inject(NameFragment instance);

    interface Factory extends AndroidInjector.Factory<NameFragment> {
      @Override
      AndroidInjector<NameFragment> create(NameFragment instance);
    }
  }
}
