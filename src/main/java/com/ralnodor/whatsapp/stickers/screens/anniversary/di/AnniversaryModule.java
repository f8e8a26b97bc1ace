/*
 * Builds the anniversary screen's adapter, model and presenter in dependency order. The model
 * wraps the postcard API and network service, the presenter is built on that model, and the
 * adapter takes the fragment as its callback. The generated factories below call these methods.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryAdapter;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryModel;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public class AnniversaryModule {

    /**
     * Scoped, so one adapter serves the whole fragment component instead of a new one per request.
     */
    @AnniversaryFragmentScope
    AnniversaryAdapter provideAnniversaryAdapter(AnniversaryFragment callback) {
        return new AnniversaryAdapter(callback);
    }

    /**
     * The model needs both collaborators because it checks connectivity before it calls the API.
     */
    @AnniversaryFragmentScope
    AnniversaryModel providesAnniversaryModel(PostcardApi api, NetworkService networkService) {
        return new AnniversaryModel(api, networkService);
    }

    /**
     * The presenter only receives the model; its view is attached later.
     */
    @AnniversaryFragmentScope
    AnniversaryPresenter providesAnniversaryPresenter(AnniversaryModel model) {
        return new AnniversaryPresenter(model);
    }
}
