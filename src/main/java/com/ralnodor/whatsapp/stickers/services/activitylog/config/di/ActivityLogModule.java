/*
 * Dagger module that builds the activity log service by passing its log repository, network API
 * access object, context and remote config service straight to the implementation's constructor.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog.config.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.net.ActivityApiDAO;
import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogServiceImpl;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ActivityLogService needed in Dagger 2.
 *
 */
@Module
public class ActivityLogModule {

    /**
     * Application-scoped, so the component creates one service for that scope and reuses it
     * instead of calling this method each time.
     */
    @Provides
    @ApplicationScope
    static ActivityLogService providesActivityLogService(ActivityLogDAO daoRepository, ActivityApiDAO apiDAO,
                                                         Context mContext, RemoteConfigService frcService) {
        return new ActivityLogServiceImpl(daoRepository, apiDAO, mContext, frcService);
    }
}
