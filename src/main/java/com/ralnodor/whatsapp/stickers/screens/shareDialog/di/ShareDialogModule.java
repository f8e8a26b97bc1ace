/*
 * Dagger module binding SharePresenter, one new instance per ShareDialogScope, built with its
 * no-argument constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog.di;

import com.ralnodor.whatsapp.stickers.screens.shareDialog.mvp.SharePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareDialogModule {

    @Provides
    @ShareDialogScope
    SharePresenter providesSharePresenter() {
        return new SharePresenter();
    }

}
