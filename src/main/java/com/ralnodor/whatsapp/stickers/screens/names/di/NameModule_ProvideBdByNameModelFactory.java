/*
 * Supplies NameModel to Dagger from three inputs: the module, a PostcardApi provider and a
 * NetworkService provider. On each get() call it asks both providers for their current instance
 * and hands them to NameModule.provideBdByNameModel. The static helper wraps that call in a null
 * check, and this class keeps no state beyond the three references set in the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.names.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.names.mvp.NameModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class NameModule_ProvideBdByNameModelFactory implements Factory<NameModel> {
    private final NameModule module;

    private final Provider<PostcardApi> apiProvider;

    private final Provider<NetworkService> networkServiceProvider;

    public NameModule_ProvideBdByNameModelFactory(
            NameModule module,
            Provider<PostcardApi> apiProvider,
            Provider<NetworkService> networkServiceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public NameModel get() {
        // The providers are queried on every call, so any sharing of the api or network service
        // depends on how those providers were built.
        return provideBdByNameModel(module, apiProvider.get(), networkServiceProvider.get());
    }

    public static NameModule_ProvideBdByNameModelFactory create(
            NameModule module,
            Provider<PostcardApi> apiProvider,
            Provider<NetworkService> networkServiceProvider) {
        return new NameModule_ProvideBdByNameModelFactory(module, apiProvider, networkServiceProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException instead of handing Dagger a null
     * model.
     */
    public static NameModel provideBdByNameModel(
            NameModule instance,
            PostcardApi api,
            NetworkService networkService) {
        return Preconditions.checkNotNull(instance.provideBdByNameModel(api, networkService));
    }
}
