package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.persistence.config.LocalDbConfig;

import dao.ActivityLogDao;
import g1.p_2;

public class LocalDbModule {

    private static final String DB_NAME = "stickers";

    /**
     * The DAO provider below reads its DAO from the instance returned here, so both follow this
     * scope.
     */
    @ApplicationScope
    LocalDbConfig providesRoomDatabase(Context context) {
        return p_2.a(context, LocalDbConfig.class, DB_NAME).c().d();
    }

    @ApplicationScope
    ActivityLogDao providesActivityDao(LocalDbConfig db) { return db.activityLogDao(); }
}
