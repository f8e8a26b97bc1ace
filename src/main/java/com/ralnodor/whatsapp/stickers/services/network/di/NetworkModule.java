/*
 * Dagger module that builds the network services and the error-log helper, each once per
 * ApplicationScope component. The receiver service is built on the NetworkService from this same
 * module, which in turn needs a ConnectivityManager supplied elsewhere in the graph.
 */
package com.ralnodor.whatsapp.stickers.services.network.di;

import android.net.ConnectivityManager;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkReceiverService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkReceiverServiceImpl;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkServiceImpl;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogHelper;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogHelperImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class NetworkModule {

    /**
     * Receives the scoped NetworkService, so the receiver checks connectivity through the same
     * instance other injectees get.
     */
    @ApplicationScope
    @Provides
    NetworkReceiverService providesNetworkReceiverService(final NetworkService networkService){
        return new NetworkReceiverServiceImpl(networkService);
    }

    @ApplicationScope
    @Provides
    NetworkService providesNetworkService(final ConnectivityManager connectivityManager){
        return new NetworkServiceImpl(connectivityManager);
    }

    /**
     * Wraps the injected ActivityLogService, and its lifetime matches the other providers here.
     */
    @ApplicationScope
    @Provides
    ErrorLogHelper provideErrorLogHelper(final ActivityLogService logService){
        return new ErrorLogHelperImpl(logService);
    }

}
