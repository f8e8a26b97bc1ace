/*
 * Defines the subcomponent that injects MainActivity: its Factory takes the activity instance and
 * returns the injector for it.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.di.scope.ActivityScope;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Binds MainActivitySubcomponent.Factory as MainActivity's injector factory. The private
 * constructor prevents instances.
 */
public abstract class ActivityBindingModule_BindMainActivity {
  private ActivityBindingModule_BindMainActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are kept per subcomponent, so one MainActivity injection gets one
   * instance of each such binding.
   */
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Override
    void inject(MainActivity instance);

    interface Factory extends AndroidInjector.Factory<MainActivity> {
      @Override
      AndroidInjector<MainActivity> create(MainActivity instance);
    }
  }
}
