/*
 * Pairs LanguageFragment with a subcomponent under LanguageFragmentScope; its Factory creates an
 * injector for a given fragment, and the abstract method presents that Factory as
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.language.di.LanguageFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindLanguageFragment {
  private FragmentBindingModule_BindLanguageFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageFragmentSubcomponent.Factory builder);

  @LanguageFragmentScope
  public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    /**
     * inject() restates AndroidInjector's method with LanguageFragment as the parameter type.
     */
    @Override
    void inject(LanguageFragment instance);

    interface Factory extends AndroidInjector.Factory<LanguageFragment> {
      @Override
      AndroidInjector<LanguageFragment> create(LanguageFragment instance);
    }
  }
}
