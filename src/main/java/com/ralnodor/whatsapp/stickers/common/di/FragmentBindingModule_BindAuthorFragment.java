/*
 * Registers how an AuthorFragment gets injected: the map entry keyed by AuthorFragment.class
 * points to the builder of a subcomponent that carries AuthorModule and AuthorFragmentScope, so
 * each injected fragment gets its own subcomponent and its own scoped objects.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment;
import com.ralnodor.whatsapp.stickers.screens.author.di.AuthorFragmentScope;
import com.ralnodor.whatsapp.stickers.screens.author.di.AuthorModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_BindAuthorFragment.AuthorFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindAuthorFragment {

    private FragmentBindingModule_BindAuthorFragment() {}

    /**
     * Puts the builder into the injector factory map; without this entry, injecting an
     * AuthorFragment finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(AuthorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthorFragmentSubcomponent.Builder builder);

    @AuthorFragmentScope
    @Subcomponent(modules = { AuthorModule.class})
    public interface AuthorFragmentSubcomponent extends AndroidInjector<AuthorFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AuthorFragment> { }
    }
}
