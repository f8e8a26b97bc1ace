/*
 * Room database base class exposing a single DAO, ActivityLogDAO, with LocalDbConfig_Impl as its
 * concrete subclass.
 */
package com.ralnodor.whatsapp.stickers.persistence.config;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;
import androidx.room.RoomDatabase;

public abstract class LocalDbConfig extends RoomDatabase {
  public abstract ActivityLogDAO activityLogDao();
}
