/*
 * Pairs SettingsFragment with a subcomponent under SettingsFragmentScope; its Factory builds an
 * injector from a fragment instance, and the abstract method exposes that Factory as
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.settings.di.SettingsFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindSettingsFragment {
  private FragmentBindingModule_BindSettingsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @SettingsFragmentScope
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Override
    void inject(SettingsFragment instance);

    /**
     * create() takes the SettingsFragment being injected and returns an AndroidInjector for it.
     */
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
      @Override
      AndroidInjector<SettingsFragment> create(SettingsFragment instance);
    }
  }
}
