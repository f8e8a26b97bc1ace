/*
 * Same injector setup for StickersPackFragment. The subcomponent carries
 * StickersPackFragmentScope, so scoped objects live as long as that subcomponent. Its Factory
 * takes the fragment and returns an injector whose inject() fills that fragment.
 * bindAndroidInjectorFactory exposes this Factory under the wildcard AndroidInjector.Factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.stickerspack.di.StickersPackFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindStickersPackFragment {

    private FragmentBindingModule_BindStickersPackFragment() { }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StickersPackFragmentSubcomponent.Factory builder);

    /**
     * The scope ties bindings to one fragment's subcomponent, so two open fragments never share
     * them.
     */
    @StickersPackFragmentScope
    public interface StickersPackFragmentSubcomponent extends AndroidInjector<StickersPackFragment> {

        @Override
        void inject(StickersPackFragment fragment);

        interface Factory extends AndroidInjector.Factory<StickersPackFragment> {
            @Override
            AndroidInjector<StickersPackFragment> create(StickersPackFragment fragment);
        }
    }
}
