package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;

public class AppModule {

    @ApplicationScope
    static ConnectivityManager providesConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static ImageLoader providesImageLoader(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Postcard grid span: more columns on a tablet-wide screen.
     */
    @ApplicationScope
    static Integer providesNumberOfColumn(Context context) {
        return SizingUtility.calculateNoOfColumns(context);
    }
}
