/*
 * Dagger factory that builds a LanguageAdapter by pulling a LanguageFragment, a Context and an
 * ImageLoader from their providers and passing them to LanguageModule.providesLanguageAdapter. The
 * instance get() and the static providesLanguageAdapter use the same module call, so a null result
 * from the module is rejected on both paths. create() only wraps the module and providers; nothing
 * is resolved until get() runs.
 */
package com.ralnodor.whatsapp.stickers.screens.language.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.language.LanguageAdapter;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageModule_ProvidesLanguageAdapterFactory implements Factory<LanguageAdapter> {
    private final LanguageModule module;
    /**
     * Supplies the fragment that the module receives as the adapter's callback argument.
     */
    private final javax.inject.Provider<LanguageFragment> callbackProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public LanguageModule_ProvidesLanguageAdapterFactory(LanguageModule module, javax.inject.Provider<LanguageFragment> callbackProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        this.module = module;
        this.callbackProvider = callbackProvider;
        this.contextProvider = contextProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public LanguageAdapter get() {
        // Each call reads all three providers again and calls the module again; this class keeps
        // no result between calls, so any reuse of one adapter depends on how the component wraps
        // this factory.
        return providesLanguageAdapter(module, callbackProvider.get(), contextProvider.get(), imageLoaderProvider.get());
    }

    /**
     * Same as the constructor; no provider is queried here.
     */
    public static LanguageModule_ProvidesLanguageAdapterFactory create(LanguageModule module, javax.inject.Provider<LanguageFragment> callbackProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        return new LanguageModule_ProvidesLanguageAdapterFactory(module, callbackProvider, contextProvider, imageLoaderProvider);
    }

    /**
     * This static path builds the adapter without a factory instance; the module's result passes
     * through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static LanguageAdapter providesLanguageAdapter(LanguageModule instance, LanguageFragment callback, Context context, ImageLoader imageLoader) {
        return Preconditions.checkNotNullFromProvides(instance.providesLanguageAdapter(callback, context, imageLoader));
    }
}
