/*
 * Makes SubscriptionDialog injectable through the class-keyed injector map. The @Binds method
 * exposes the subcomponent builder as the factory, and each injection creates a subcomponent built
 * from SubscriptionPageModule and seeded with the dialog.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionDialog;
import com.ralnodor.whatsapp.stickers.screens.subscription.di.SubscriptionFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.subscription.di.SubscriptionPageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Это модуль, который нужен для того, чтобы инжектировать в {@link SubscriptionDialog}
 */
@Module(subcomponents = FragmentBindingModule_BindSubscriptionFragment.SubscriptionDialogSubcomponent.class)
public abstract class FragmentBindingModule_BindSubscriptionFragment {
  private FragmentBindingModule_BindSubscriptionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SubscriptionDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionDialogSubcomponent.Builder builder);

  /**
   * Bindings marked SubscriptionFragmentScope are created at most once per subcomponent. Two
   * injected dialogs therefore each get their own copy, while one dialog sees a single copy.
   */
  @SubscriptionFragmentScope
  @Subcomponent(modules = SubscriptionPageModule.class)
  public interface SubscriptionDialogSubcomponent extends AndroidInjector<SubscriptionDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionDialog> {}
  }
}
