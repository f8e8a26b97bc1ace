/*
 * Dagger module that supplies the rules screen's model and presenter: the presenter is built on
 * the scoped model, and the model is built on the API client and network service taken from the
 * graph.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.di;

import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesModel;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import dagger.Module;
import dagger.Provides;

@Module
public class RulesModule {

    /**
     * This binding is scoped, so every injection inside one component with the rules-fragment
     * scope shares a single presenter.
     */
    @Provides
    @RulesFragmentScope
    RulesPresenter provideRulesPresenter(RulesModel model){
        return new RulesPresenter(model);
    }

    /**
     * This binding is also scoped, so the presenter and any other consumer in that component get
     * the same model instance.
     */
    @Provides
    @RulesFragmentScope
    RulesModel providesRulesModel(PostcardApi api, NetworkService service){
        return new RulesModel(api, service);
    }

}
