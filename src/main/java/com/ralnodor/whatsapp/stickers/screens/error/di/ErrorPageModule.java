/*
 * Supplies the error page presenter to Dagger, one shared instance per component scoped with
 * ErrorPageFragmentScope.
 */
package com.ralnodor.whatsapp.stickers.screens.error.di;

import com.ralnodor.whatsapp.stickers.screens.error.mvp.ErrorPagePresenter;

import dagger.Provides;

@dagger.Module
public class ErrorPageModule {
    @ErrorPageFragmentScope
    @Provides
    ErrorPagePresenter provideErrorPagePresenter() {
        return new ErrorPagePresenter();
    }
}
