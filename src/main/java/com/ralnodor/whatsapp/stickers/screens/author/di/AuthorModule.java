/*
 * Dagger module wiring the author screen: it builds the model, the presenter around that model,
 * and the postcard grid adapter. All three bindings carry the author scope, so each is created
 * once per scoped component, and the presenter receives the same model instance that the component
 * hands out. The column count injected under the name number_of_column feeds both the model's page
 * size and the adapter.
 */
package com.ralnodor.whatsapp.stickers.screens.author.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment;
import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorModel;
import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AuthorModule {

    /**
     * Rows per request; the model binding multiplies it by the column count.
     */
    private static final int PAGE_LIMIT = 12;

    @Provides
    @AuthorFragmentScope
    AuthorPresenter providesAuthorPresenter(AuthorModel model, Context context) {
        return new AuthorPresenter(model, context);
    }

    @Provides
    @AuthorFragmentScope
    AuthorModel providesStickersModel(PostcardApi postcardApi,
                                      NetworkService networkHelper,
                                      Context context,
                                      ResponseUtil responseUtil,
                                      @Named("number_of_column") Integer numberOfColumn) {
        // The model's page size is PAGE_LIMIT times the columns, for example 12 × 3 = 36 postcards
        // per request.
        return new AuthorModel(postcardApi,
                networkHelper,
                context,
                responseUtil,
                PAGE_LIMIT * numberOfColumn);
    }

    @Provides
    @AuthorFragmentScope
    PostcardAdapter providesPostcardAdapter(AuthorFragment callback,
                                            ImageLoader imageLoader,
                                            @Named("number_of_column") Integer numberOfColumn,
                                            Context context,
                                            ActivityLogService logService) {
        return new PostcardAdapter(callback,
                false,
                imageLoader,
                numberOfColumn,
                context,
                logService);
    }

}
