/*
 * Pairs AnniversaryFragment with a subcomponent under AnniversaryFragmentScope; its Factory
 * creates an injector from a fragment instance, and the abstract method presents that Factory as
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.anniversary.di.AnniversaryFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindAnniversaryFragment {
  /**
   * Private constructor on an abstract class with no subclasses, so it is never instantiated.
   */
  private FragmentBindingModule_BindAnniversaryFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnniversaryFragmentSubcomponent.Factory builder);

  @AnniversaryFragmentScope
  public interface AnniversaryFragmentSubcomponent extends AndroidInjector<AnniversaryFragment> {
    @Override
    void inject(AnniversaryFragment instance);

    interface Factory extends AndroidInjector.Factory<AnniversaryFragment> {
      @Override
      AndroidInjector<AnniversaryFragment> create(AnniversaryFragment instance);
    }
  }
}
