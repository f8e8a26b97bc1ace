/*
 * Mediates between the anniversary view and model. fetchAnniversaries first puts the view in a
 * loading state, then asks the model to load. It turns the single callback into either an error
 * state or the data plus a success state. Every view access is null-checked, because the view may
 * be absent when a request starts or finishes.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import app.model.NameSlug;

public class AnniversaryPresenter extends BasePresenter<AnniversaryView> {
    private final AnniversaryModel model;

    public AnniversaryPresenter(AnniversaryModel model) {
        this.model = model;
    }

    public void fetchAnniversaries() {
        // The view field comes from BasePresenter and may be null before attach, so the load can
        // run without a screen.
        if (this.view != null) {
            this.view.setState(NetworkState.createLoadingState());
        }
        // When there is no connection the model reports a no-network state at once.
        model.loadAnniversaries(new LoadInterface<List<NameSlug>>() {

            @Override
            public void onFails(NetworkState networkState) {
                // Rechecked inside the callback because the response can arrive after the view has
                // gone.
                if (view != null) {
                    view.setState(networkState);
                }
            }

            @Override
            public void onSuccess(List<NameSlug> nameSlugs) {
                // The list is set and the layout shown before the success state, so the state
                // change reveals populated content.
                if (view != null) {
                    view.setAnniversaries(nameSlugs);
                    view.showDataLayout();
                    view.setState(NetworkState.createSuccessState());
                }
            }

        });
    }
}
