/*
 * Fills the injectable fields of an AnimationsFragment from six Dagger providers. create and the
 * constructor only store the providers; nothing is fetched until injectMembers runs. injectMembers
 * first sets the fields declared in the base classes through their own injectors, then the
 * fragment's adapter, presenter, column count and decoration spacing. The static inject methods
 * assign fields directly, which works because those fields are package-private and this class
 * shares the fragment's package.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

@SuppressWarnings({
        "unused",
        "WeakerAccess"
})
public final class AnimationsFragment_MembersInjector implements MembersInjector<AnimationsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<PostcardAdapter> adapterProvider;

    private final Provider<AnimationsPresenter> presenterProvider;

    // Two providers share the Integer type. The constructor argument order alone decides which one
    // fills numberOfColumn and which fills decorationSpace.
    private final Provider<Integer> numberOfColumnProvider;

    private final Provider<Integer> decorationSpaceProvider;

    public AnimationsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                              Provider<NetworkService> networkServiceProvider,
                                              Provider<PostcardAdapter> adapterProvider,
                                              Provider<AnimationsPresenter> presenterProvider,
                                              Provider<Integer> numberOfColumnProvider,
                                              Provider<Integer> decorationSpaceProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
        this.numberOfColumnProvider = numberOfColumnProvider;
        this.decorationSpaceProvider = decorationSpaceProvider;
    }

    public static MembersInjector<AnimationsFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<NetworkService> networkServiceProvider,
            Provider<PostcardAdapter> adapterProvider,
            Provider<AnimationsPresenter> presenterProvider,
            Provider<Integer> numberOfColumnProvider,
            Provider<Integer> decorationSpaceProvider) {
        return new AnimationsFragment_MembersInjector(
                androidInjectorProvider,
                networkServiceProvider,
                adapterProvider,
                presenterProvider,
                numberOfColumnProvider,
                decorationSpaceProvider);
    }

    // Each call asks every provider for a value once, so whether the instances are shared or new
    // depends on how each provider is bound. Base-class fields are set before the fragment's own.
    @Override
    public void injectMembers(AnimationsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectNumberOfColumn(instance, numberOfColumnProvider.get());
        injectDecorationSpace(instance, decorationSpaceProvider.get());
    }

    // Assigns the package-private field directly, with no check on the value passed in.
    public static void injectAdapter(AnimationsFragment instance, PostcardAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(AnimationsFragment instance, AnimationsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNumberOfColumn(AnimationsFragment instance, Integer numberOfColumn) {
        instance.numberOfColumn = numberOfColumn;
    }

    public static void injectDecorationSpace(AnimationsFragment instance, Integer decorationSpace) {
        instance.decorationSpace = decorationSpace;
    }
}
