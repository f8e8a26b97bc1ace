/*
 * Supplies the Room database stored under DB_NAME and the ActivityLogDAO read from it. The DAO
 * method needs a built database, so the database binding must resolve first.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.persistence.config.LocalDbConfig;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;
import androidx.room.Room;

public class LocalDbModule {

    private static final String DB_NAME = "stickers";

    @ApplicationScope
    LocalDbConfig providesRoomDatabase(Context context) {
        // allowMainThreadQueries turns off Room's check that throws IllegalStateException for
        // queries on the main thread, so DAO calls from UI code go through.
        return Room.databaseBuilder(context, LocalDbConfig.class, DB_NAME).allowMainThreadQueries().build();
    }

    @ApplicationScope
    ActivityLogDAO providesActivityDao(LocalDbConfig db) { return db.activityLogDao(); }
}
