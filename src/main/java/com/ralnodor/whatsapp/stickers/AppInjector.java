package com.ralnodor.whatsapp.stickers;

import dagger.android.DispatchingAndroidInjector;

/**
 * Hands the application the dispatching injector the graph builds for it.
 */
public final class AppInjector {
    private AppInjector() {}

    public static void inject(PostcardApp app, DispatchingAndroidInjector<Object> androidInjector) {
        app.androidInjector = androidInjector;
    }
}
