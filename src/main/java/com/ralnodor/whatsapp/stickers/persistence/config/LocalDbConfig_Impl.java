package com.ralnodor.whatsapp.stickers.persistence.config;

import androidx.room.InvalidationTracker;

import dao.ActivityLogDao;
import dao.ActivityLogDao_Impl;
import g1.q_2;
import g1.s_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k1.g_2;
import k1.h_2;

/**
 * Generated implementation for a single table, ActivityLog, with no migrations, converters or
 * auto-migration specs of its own.
 */
public final class LocalDbConfig_Impl extends LocalDbConfig {
  private volatile ActivityLogDao _activityLogDao;

  @Override
  protected h_2 h(g1.f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(1) {
      @Override
      public void a(g_2 db) {
        // Every column is nullable, and id alone is the primary key.
        db.r("CREATE TABLE IF NOT EXISTS `ActivityLog` (`id` INTEGER, `log_name` TEXT, `description` TEXT, `subject_id` INTEGER, `subject_type` TEXT, `causer_id` INTEGER, `causer_type` TEXT, `properties` TEXT, PRIMARY KEY(`id`))");
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is also passed to the helper below; the two must stay equal.
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2c97c3eaf09b1add4e0d8f091b1f430')");
      }

      @Override
      public void b(g_2 db) {
        // The table is dropped before registered callbacks are told, so they see it gone.
        db.r("DROP TABLE IF EXISTS `ActivityLog`");
        List _callbacks = LocalDbConfig_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : (List<q_2.b_2>) _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(g_2 db) {
        List _callbacks = LocalDbConfig_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : (List<q_2.b_2>) _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void f(g_2 _db) {
        i1.b_2.a(_db);
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void d(g_2 db) {
        // The database is stored before callbacks run, so they can use it.
        LocalDbConfig_Impl.this.a = db;
        LocalDbConfig_Impl.this.u(db);
        List _callbacks = LocalDbConfig_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : (List<q_2.b_2>) _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public s_2.c_2 g(g_2 _db) {
        // Expected schema for ActivityLog with no foreign keys or indices. Any difference from the
        // live table returns false with both descriptions for the error.
        final HashMap<String, i1.e_2.a_2> _columnsActivityLog = new HashMap<String, i1.e_2.a_2>(8);
        // The 1 before null marks id as the first and only primary-key column; the others use 0.
        _columnsActivityLog.put("id", new i1.e_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsActivityLog.put("log_name", new i1.e_2.a_2("log_name", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("description", new i1.e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("subject_id", new i1.e_2.a_2("subject_id", "INTEGER", false, 0, null, 1));
        _columnsActivityLog.put("subject_type", new i1.e_2.a_2("subject_type", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("causer_id", new i1.e_2.a_2("causer_id", "INTEGER", false, 0, null, 1));
        _columnsActivityLog.put("causer_type", new i1.e_2.a_2("causer_type", "TEXT", false, 0, null, 1));
        _columnsActivityLog.put("properties", new i1.e_2.a_2("properties", "TEXT", false, 0, null, 1));
        final HashSet<i1.e_2.c_2> _foreignKeysActivityLog = new HashSet<i1.e_2.c_2>(0);
        final HashSet<i1.e_2.e_3> _indicesActivityLog = new HashSet<i1.e_2.e_3>(0);
        final i1.e_2 _infoActivityLog = new i1.e_2("ActivityLog", _columnsActivityLog, _foreignKeysActivityLog, _indicesActivityLog);
        final i1.e_2 _existingActivityLog = i1.e_2.a(_db, "ActivityLog");
        if (!_infoActivityLog.equals(_existingActivityLog)) {
          return new s_2.c_2(false, "ActivityLog(com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog).\n"
              + " Expected:\n" + _infoActivityLog + "\n"
              + " Found:\n" + _existingActivityLog);
        }
        return new s_2.c_2(true, null);
      }
    }, "f2c97c3eaf09b1add4e0d8f091b1f430", "3f5545b28b0c3cdb72c0e36bff7f4496");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ActivityLog is tracked for changes; there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ActivityLog");
  }

  @Override
  public List<h1.b_2> j(
      Map<Class<? extends h1.a_2>, h1.a_2> autoMigrationSpecs) {
    // No auto-migrations, so the map passed in is ignored.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends h1.a_2>> o() {
    final Set<Class<? extends h1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends h1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's converters are registered under its own class.
    _typeConvertersMap.put(ActivityLogDao.class, ActivityLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The volatile read skips the lock once the DAO exists, and the check inside the lock ensures
   * only one instance is ever built.
   */
  @Override
  public ActivityLogDao activityLogDao() {
    if (_activityLogDao != null) {
      return _activityLogDao;
    } else {
      synchronized(this) {
        if(_activityLogDao == null) {
          _activityLogDao = new ActivityLogDao_Impl(this);
        }
        return _activityLogDao;
      }
    }
  }
}
