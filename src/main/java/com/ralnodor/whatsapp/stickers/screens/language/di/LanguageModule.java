/*
 * Dagger module for the language screen. It supplies one LanguagePresenter and one LanguageAdapter
 * per @LanguageFragmentScope component, so repeated injections inside that scope share the same
 * instances.
 */
package com.ralnodor.whatsapp.stickers.screens.language.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.language.LanguageAdapter;
import com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment;
import com.ralnodor.whatsapp.stickers.screens.language.mvp.LanguagePresenter;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.Module;
import dagger.Provides;

@Module
public class LanguageModule {

    @Provides
    @LanguageFragmentScope
    LanguagePresenter providesLanguagePresenter() {
        // The presenter is built with no dependencies.
        return new LanguagePresenter();
    }

    /**
     * The fragment itself is the adapter's row-tap callback.
     */
    @Provides
    @LanguageFragmentScope
    LanguageAdapter providesLanguageAdapter(LanguageFragment callback, Context context, ImageLoader imageLoader) {
        // The context and image loader come from the rest of the graph, and the fragment is taken
        // from that graph as well.
        return new LanguageAdapter(callback, context, imageLoader);
    }
}
