/*
 * Pairs RulesFragment with a subcomponent under RulesFragmentScope; its Factory creates an
 * injector from a fragment instance, and the abstract method presents it as
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.rules.di.RulesFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.rules.RulesFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindRulesFragment {
  private FragmentBindingModule_BindRulesFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RulesFragmentSubcomponent.Factory builder);

  @RulesFragmentScope
  public interface RulesFragmentSubcomponent extends AndroidInjector<RulesFragment> {
    @Override
    void inject(RulesFragment instance);

    /**
     * Factory narrows AndroidInjector.Factory so that create() accepts only a RulesFragment.
     */
    interface Factory extends AndroidInjector.Factory<RulesFragment> {
      @Override
      AndroidInjector<RulesFragment> create(RulesFragment instance);
    }
  }
}
