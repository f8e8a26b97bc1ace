/*
 * Wires the names screen for Dagger. The model is built from the API and network service, and the
 * presenter is built from that model. The adapter and the Category both come from the NameFragment
 * itself. Every binding carries NameFragmentScope, so the presenter and the model share one scope.
 */
package com.ralnodor.whatsapp.stickers.screens.names.di;

import android.os.Bundle;

import app.model.Category;

import com.ralnodor.whatsapp.stickers.screens.names.NameAdapter;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NameModel;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NamePresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import java.util.Objects;

import dagger.Module;
import dagger.Provides;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

@Module
public class NameModule {

    @Provides
    @NameFragmentScope
    NamePresenter provideBdByNamePresenter(NameModel model) {
        return new NamePresenter(model);
    }

    @Provides
    @NameFragmentScope
    NameModel provideBdByNameModel(PostcardApi api, NetworkService networkService) {
        return new NameModel(api, networkService);
    }

    @Provides
    @NameFragmentScope
    NameAdapter provideBdByNameAdapter(NameFragment callback) {
        return new NameAdapter(callback);
    }

    @Provides
    @NameFragmentScope
    Category providesCategory(NameFragment fragment) {
        // requireNonNull throws a NullPointerException right here when the fragment was created
        // without an arguments Bundle.
        Bundle arguments = fragment.getArguments();
        Objects.requireNonNull(arguments);
        // Gives null when "category_item_key" is absent, and the factory's checkNotNull then turns
        // that into a NullPointerException.
        return arguments.getParcelable("category_item_key");
    }
}
