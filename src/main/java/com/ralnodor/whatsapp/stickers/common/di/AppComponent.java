/*
 * Declares the injector interface for PostcardApp, with a nested builder that receives the
 * application instance and then builds the component.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.PostcardApp;
import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;

import dagger.android.AndroidInjector;

/**
 * Root graph under ApplicationScope; it injects the PostcardApp.
 */
@ApplicationScope
public interface AppComponent extends AndroidInjector<PostcardApp> {

    @Override
    void inject(PostcardApp instance);

    /**
     * application() returns the builder itself, so it chains straight into build(), which yields
     * the AppComponent.
     */
    interface Builder {

        Builder application(PostcardApp application);

        AppComponent build();

    }

}
