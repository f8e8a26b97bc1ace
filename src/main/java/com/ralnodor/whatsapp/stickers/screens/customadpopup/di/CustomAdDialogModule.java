/*
 * Tells Dagger how to build the custom ad dialog's presenter from an image loader and the ad
 * service.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup.di;

import com.ralnodor.whatsapp.stickers.screens.customadpopup.mvp.CustomAdDialogPresenter;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomAdDialogModule {
    /**
     * The scope annotation makes the component reuse one presenter for its lifetime instead of
     * building one per request.
     */
    @Provides
    @CustomAdDialogScope
    CustomAdDialogPresenter provideCustomAdDialogPresenter(ImageLoader imageLoader, OOKGroupAdService adService) {
        return new CustomAdDialogPresenter(imageLoader, adService);
    }
}
