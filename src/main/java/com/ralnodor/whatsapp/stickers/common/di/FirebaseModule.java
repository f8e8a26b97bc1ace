package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigServiceImpl;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class FirebaseModule {
    /**
     * There is one RemoteConfigServiceImpl per application-scoped component, so every consumer
     * shares the same instance and the same MetricaPreferences.
     */
    @ApplicationScope
    @Provides
    RemoteConfigService providesRemoteConfigService(MetricaPreferences preferences){
        return new RemoteConfigServiceImpl(preferences);
    }

    /**
     * The binding of an older graph (FirebaseModule_ProvidesABTestingFactory), from before the
     * service stored the AppMetrica user id: no component installs it.
     */
    RemoteConfigService providesABTesting() {
        return new RemoteConfigServiceImpl(null);
    }
}
