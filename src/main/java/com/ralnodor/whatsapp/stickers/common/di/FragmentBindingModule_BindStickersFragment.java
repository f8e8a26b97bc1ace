/*
 * Declares how a StickersFragment gets its own injector. The nested subcomponent, under
 * StickersFragmentScope, fills in one fragment. Its Factory builds that injector from the fragment
 * instance, and bindAndroidInjectorFactory exposes it as a wildcard AndroidInjector.Factory.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.stickers.di.StickersFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindStickersFragment {

    /**
     * Private, so no code outside this class can construct or subclass it.
     */
    private FragmentBindingModule_BindStickersFragment() { }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StickersFragmentSubcomponent.Factory builder);

    @StickersFragmentScope
    public interface StickersFragmentSubcomponent extends AndroidInjector<StickersFragment> {

        @Override
        void inject(StickersFragment fragment);

        interface Factory extends AndroidInjector.Factory<StickersFragment> {

            @Override
            AndroidInjector<StickersFragment> create(StickersFragment products);
        }
    }
}
