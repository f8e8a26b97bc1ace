/*
 * Supplies app-wide helpers built from the Context: the ConnectivityManager system service, an
 * ImageLoader and the postcard grid column count, with the first and last scoped to the component.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    @ApplicationScope
    static ConnectivityManager providesConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Unscoped, so each injection point gets a new ImageLoader.
     */
    @Provides
    static ImageLoader providesImageLoader(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Postcard grid span: more columns on a tablet-wide screen.
     */
    @Provides
    @ApplicationScope
    static Integer providesNumberOfColumn(Context context) {
        // Scoped, so the count is computed once per component and is not recomputed if the screen
        // width later changes.
        return SizingUtility.calculateNoOfColumns(context);
    }
}
