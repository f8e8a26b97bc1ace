package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.PostcardApp;
import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;

import dagger.android.AndroidInjector;

/**
 * Root graph under ApplicationScope. inject takes a plain Object because AndroidInjector is used
 * here without a type argument.
 */
@ApplicationScope
public interface AppComponent extends AndroidInjector {

    @Override
    void inject(Object instance);

    interface Builder {

        Builder application(PostcardApp application);

        AppComponent build();

    }

}
