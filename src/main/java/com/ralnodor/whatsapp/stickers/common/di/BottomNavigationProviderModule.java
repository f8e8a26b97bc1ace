/*
 * Declares how the graph builds a BottomNavigationProvider, scoped so that one object is shared
 * for as long as the ApplicationScope component lives.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.navigation.BottomNavigationProvider;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.Provides;

@dagger.Module
public class BottomNavigationProviderModule {

    /**
     * ApplicationScope makes the component keep the first BottomNavigationProvider it builds and
     * return that object on later requests; the five dependencies go into the constructor in the
     * same order they are declared here.
     */
    @ApplicationScope
    @Provides
    BottomNavigationProvider providesBottomNavigationProvider(AdService adService,
                                                              ActivityLogService log,
                                                              NetworkService networkService,
                                                              RemoteConfigService remoteConfigService,
                                                              ScheduleExecutorService executorService) {
        return new BottomNavigationProvider(adService, log, networkService, remoteConfigService, executorService);
    }

}
