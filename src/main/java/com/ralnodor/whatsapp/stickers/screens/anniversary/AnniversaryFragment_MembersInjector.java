/*
 * Fills the injectable fields of an AnniversaryFragment from four providers, each queried afresh
 * on every injectMembers call. The base-class members, the Android injector and the network
 * service, are set first. This class's adapter and presenter follow, so the fragment's own fields
 * are filled last. The static inject methods each write one field directly and can be used without
 * an instance of this class.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AnniversaryFragment_MembersInjector implements MembersInjector<AnniversaryFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<AnniversaryAdapter> adapterProvider;

    private final Provider<AnniversaryPresenter> presenterProvider;

    public AnniversaryFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<NetworkService> networkServiceProvider,
            Provider<AnniversaryAdapter> adapterProvider,
            Provider<AnniversaryPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
    }

    // Static factory equivalent to calling the constructor.
    public static MembersInjector<AnniversaryFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<NetworkService> networkServiceProvider,
            Provider<AnniversaryAdapter> adapterProvider,
            Provider<AnniversaryPresenter> presenterProvider) {
        return new AnniversaryFragment_MembersInjector(
                androidInjectorProvider,
                networkServiceProvider,
                adapterProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(AnniversaryFragment instance) {
        // Each provider's get result is passed straight on, so whether a fresh or a shared object
        // is injected depends on how that provider was bound.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    // The fragment's fields have no access modifier and this class shares its package, so plain
    // assignment works without reflection.
    public static void injectAdapter(AnniversaryFragment instance, AnniversaryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(AnniversaryFragment instance, AnniversaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
