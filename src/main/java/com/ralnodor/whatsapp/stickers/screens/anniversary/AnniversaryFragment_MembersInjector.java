package com.ralnodor.whatsapp.stickers.screens.anniversary;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.g_2;

import ee.a_2;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AnniversaryFragment_MembersInjector implements a_2<AnniversaryFragment> {
    private final bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final bf.a_2<NetworkService> networkServiceProvider;

    private final bf.a_2<AnniversaryAdapter> adapterProvider;

    private final bf.a_2<AnniversaryPresenter> presenterProvider;

    public AnniversaryFragment_MembersInjector(
            bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            bf.a_2<NetworkService> networkServiceProvider,
            bf.a_2<AnniversaryAdapter> adapterProvider,
            bf.a_2<AnniversaryPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a_2<AnniversaryFragment> create(
            bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            bf.a_2<NetworkService> networkServiceProvider,
            bf.a_2<AnniversaryAdapter> adapterProvider,
            bf.a_2<AnniversaryPresenter> presenterProvider) {
        return new AnniversaryFragment_MembersInjector(
                androidInjectorProvider,
                networkServiceProvider,
                adapterProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(AnniversaryFragment instance) {
        // Base fragment members are set first, then this class's own fields.
        g_2.a(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    // Writes the field directly, so the adapter field must not become private.
    public static void injectAdapter(AnniversaryFragment instance, AnniversaryAdapter adapter) {
        instance.adapter = adapter;
    }

    // Same direct write for the presenter field.
    public static void injectPresenter(AnniversaryFragment instance, AnniversaryPresenter presenter) {
        instance.presenter = presenter;
    }
}
