/*
 * Builds the three objects of the stickers pack screen: a model, a presenter, and the detail
 * adapter. The presenter receives the model along with the stickers service, network service,
 * context and dialog manager. The adapter receives the image loader, the fragment and the stickers
 * preferences. The scope annotation tags all three methods, so any sharing of their results within
 * one component comes from that scope.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersDetailAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackModel;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

public class StickersPackModule {

    /**
     * Takes no arguments and constructs a fresh model on every call; any reuse comes from the
     * scope.
     */
    @StickersPackFragmentScope
    StickersPackModel providesStickersPackModel() {
        return new StickersPackModel();
    }

    /**
     * The model parameter is whatever is bound for StickersPackModel, so under the scope the
     * presenter and any other consumer receive the same model.
     */
    @StickersPackFragmentScope
    StickersPackPresenter providesStickersPackPresenter(StickersPackModel model,
                                                        StickersService stickersService,
                                                        NetworkService networkService,
                                                        Context context,
                                                        DialogManager dialogManager) {
        return new StickersPackPresenter(model, stickersService, networkService, context, dialogManager);
    }

    /**
     * The fragment itself is passed as the adapter's callback, so building the adapter requires
     * the fragment instance that is being injected.
     */
    @StickersPackFragmentScope
    StickersDetailAdapter providesStickersPackAdapter(
            ImageLoader imageLoader,
            StickersPackFragment callback,
            StickersPreferences stickersPreferences) {
        return new StickersDetailAdapter(imageLoader, callback, stickersPreferences);
    }
}
