/*
 * Registers the injector for CustomAdDialog. The subcomponent's builder sits in a map keyed by the
 * dialog class, so injecting a CustomAdDialog builds a new subcomponent around that instance.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.customadpopup.CustomAdDialog;
import com.ralnodor.whatsapp.stickers.screens.customadpopup.di.CustomAdDialogModule;
import com.ralnodor.whatsapp.stickers.screens.customadpopup.di.CustomAdDialogScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBindingModule_BindCustomAdDialog.CustomAdDialogSubcomponent.class
)
public abstract class FragmentBindingModule_BindCustomAdDialog {
  private FragmentBindingModule_BindCustomAdDialog() {}

  @Binds
  @IntoMap
  @ClassKey(CustomAdDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomAdDialogSubcomponent.Builder builder);

  /**
   * Bindings scoped with CustomAdDialogScope in CustomAdDialogModule are shared only within one
   * subcomponent, so each injected dialog gets its own set.
   */
  @CustomAdDialogScope
  @Subcomponent(modules = CustomAdDialogModule.class)
  public interface CustomAdDialogSubcomponent extends AndroidInjector<CustomAdDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomAdDialog> {}
  }
}
