/*
 * Concrete Room database for the single ActivityLog table at schema version 1. createOpenHelper
 * wraps a RoomOpenHelper delegate in an open helper taken from the configuration's factory. The
 * delegate creates, drops and validates the table, and it passes create, open and
 * destructive-migration events on to the registered callbacks. clearAllTables empties the table
 * off the main thread. activityLogDao lazily builds one shared ActivityLogDAO_Impl, and the
 * invalidation tracker watches only ActivityLog.
 */
package com.ralnodor.whatsapp.stickers.persistence.config;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;
import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalDbConfig_Impl extends LocalDbConfig {
  /**
   * volatile makes the DAO built under the lock in activityLogDao visible to threads that read the
   * field without locking.
   */
  private volatile ActivityLogDAO _activityLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version to 1; RoomOpenHelper calls the methods below as the
    // database is created, opened, migrated or dropped.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivityLog` (`id` INTEGER, `log_name` TEXT, `description` TEXT, `subject_id` INTEGER, `subject_type` TEXT, `causer_id` INTEGER, `causer_type` TEXT, `properties` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in room_master_table, rewriting the stored identity
        // each time the database is created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2c97c3eaf09b1add4e0d8f091b1f430')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used for a destructive migration: the table is dropped and each registered callback then
        // gets onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `ActivityLog`");
        // mCallbacks is null when no callbacks were registered, hence the null checks here and in
        // the methods below.
        List _callbacks = LocalDbConfig_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List _callbacks = LocalDbConfig_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialized on this connection, and
        // user callbacks run last, once both are ready.
        LocalDbConfig_Impl.this.mDatabase = db;
        LocalDbConfig_Impl.this.internalInitInvalidationTracker(db);
        List _callbacks = LocalDbConfig_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: eight nullable columns with id as primary-key column 1, no foreign keys
        // and no indices. TableInfo.read fetches the live table. Any difference gives an invalid
        // result that lists the expected table against the one found, and RoomOpenHelper then
        // fails the open.
        final HashMap<String, TableInfo.Column> _columnsActivityLog = new HashMap<String, TableInfo.Column>(8);
        _columnsActivityLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsActivityLog.put("log_name", new TableInfo.Column("log_name", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", false, 0, null, 1));
        _columnsActivityLog.put("subject_type", new TableInfo.Column("subject_type", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("causer_id", new TableInfo.Column("causer_id", "INTEGER", false, 0, null, 1));
        _columnsActivityLog.put("causer_type", new TableInfo.Column("causer_type", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("properties", new TableInfo.Column("properties", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityLog = new TableInfo("ActivityLog", _columnsActivityLog, _foreignKeysActivityLog, _indicesActivityLog);
        final TableInfo _existingActivityLog = TableInfo.read(_db, "ActivityLog");
        if (!_infoActivityLog.equals(_existingActivityLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivityLog(com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog).\n"
              + " Expected:\n" + _infoActivityLog + "\n"
              + " Found:\n" + _existingActivityLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f2c97c3eaf09b1add4e0d8f091b1f430", "3f5545b28b0c3cdb72c0e36bff7f4496");
    // The factory builds the helper under the configured database name, with the RoomOpenHelper
    // above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless main-thread queries were allowed in the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ActivityLog`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete fails. endTransaction closes the transaction, and a full WAL
      // checkpoint moves logged changes into the database file. VACUUM runs only when no
      // transaction is open, since SQLite refuses it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so change notifications cover ActivityLog alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ActivityLog");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // This schema needs no auto-migrations and no auto-migration specs.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converter classes that the DAO implementation reports as required.
    _typeConvertersMap.put(ActivityLogDAO.class, ActivityLogDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ActivityLogDAO activityLogDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second check inside
    // synchronized makes two first callers still share one instance.
    if (_activityLogDao != null) {
      return _activityLogDao;
    } else {
      synchronized(this) {
        if(_activityLogDao == null) {
          _activityLogDao = new ActivityLogDAO_Impl(this);
        }
        return _activityLogDao;
      }
    }
  }
}
