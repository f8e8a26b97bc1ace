/*
 * Wires injection for ErrorPageFragment: a factory-map entry under ErrorPageFragment.class leads
 * to a subcomponent built with ErrorPageModule and marked ErrorPageFragmentScope, so objects in
 * that scope live as long as one fragment's subcomponent.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.error.ErrorPageFragment;
import com.ralnodor.whatsapp.stickers.screens.error.di.ErrorPageFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.error.di.ErrorPageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_BindErrorPageFragment.ErrorPageFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindErrorPageFragment {

    private FragmentBindingModule_BindErrorPageFragment() {}

    /**
     * Without this keyed binding, the dispatching injector has no factory to use when an
     * ErrorPageFragment asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ErrorPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ErrorPageFragmentSubcomponent.Builder builder);

    @ErrorPageFragmentScope
    @Subcomponent(modules = { ErrorPageModule.class })
    public interface ErrorPageFragmentSubcomponent extends AndroidInjector<ErrorPageFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ErrorPageFragment> { }
    }
}
