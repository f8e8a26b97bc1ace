/*
 * Makes InterstitialDialog injectable through the class-keyed injector map. The @Binds method
 * exposes the subcomponent builder as the factory, and each injection creates a subcomponent that
 * carries InterstitialModule. The private constructor keeps the module from being instantiated,
 * since it holds only abstract bindings.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.interstitial.InterstitialDialog;
import com.ralnodor.whatsapp.stickers.screens.interstitial.di.InterstitialFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.interstitial.di.InterstitialModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Это модуль, который нужен для того, чтобы инжектировать в {@link InterstitialDialog}
 */
@Module(
  subcomponents = FragmentBindingModule_BindInterstitialFragment.InterstitialDialogSubcomponent.class
)
public abstract class FragmentBindingModule_BindInterstitialFragment {
  private FragmentBindingModule_BindInterstitialFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InterstitialDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InterstitialDialogSubcomponent.Builder builder);

  /**
   * InterstitialFragmentScope bindings live once per subcomponent, which means once per injected
   * dialog.
   */
  @InterstitialFragmentScope
  @Subcomponent(modules = InterstitialModule.class)
  public interface InterstitialDialogSubcomponent extends AndroidInjector<InterstitialDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InterstitialDialog> {}
  }
}
