package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.rating.RateDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps the {@link RateDialog} class to its
 * {@link RateDialogSubcomponent}.
 */
@dagger.Module(subcomponents = DialogBindingModule_ContributeRateDialog.RateDialogSubcomponent.class)
public abstract class DialogBindingModule_ContributeRateDialog {

  /**
   * The constructor is private so the module is never instantiated. Dagger uses only its
   * annotations and its abstract binding.
   */
  private DialogBindingModule_ContributeRateDialog() {
    // Intentionally left empty
  }

  /**
   * Binds the subcomponent builder as the injector factory for {@link RateDialog}.
   *
   * @param builder - the `RateDialogSubcomponent.Builder`
   * @return - the `AndroidInjector.Factory` of `RateDialog`
   */
  @Binds
  @IntoMap
  @ClassKey(RateDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateDialogSubcomponent.Builder builder);

  /**
   * RateDialog instances are injected through this subcomponent. Its Builder is the value bound
   * into the map above under the RateDialog.class key.
   */
  @Subcomponent
  public interface RateDialogSubcomponent extends AndroidInjector<RateDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RateDialog> {
    }
  }
}
