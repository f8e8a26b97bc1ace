/*
 * Registers the injector for UpdatePopupDialog. The subcomponent's builder is bound into a map
 * keyed by the dialog class, and each injection builds a fresh unscoped subcomponent seeded with
 * that dialog instance. The module holds only abstract bindings, so it is never instantiated.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.update.UpdatePopupDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogBindingModule_ContributeUpdatePopupDialog.UpdatePopupDialogSubcomponent.class)
public abstract class DialogBindingModule_ContributeUpdatePopupDialog {
  private DialogBindingModule_ContributeUpdatePopupDialog() {}

  @Binds
  @IntoMap
  @ClassKey(UpdatePopupDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdatePopupDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface UpdatePopupDialogSubcomponent extends AndroidInjector<UpdatePopupDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdatePopupDialog> {}
  }
}
