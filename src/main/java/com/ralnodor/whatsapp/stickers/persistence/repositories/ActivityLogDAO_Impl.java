/*
 * Runs ActivityLogDAO's queries on the RoomDatabase. Writes go through an insertion adapter or a
 * shared prepared statement inside a transaction, and reads go through a RoomSQLiteQuery and a
 * cursor. The insertion adapter and the two shared statements are built once in the constructor
 * and reused; each call acquires, binds, executes and releases its shared statement. getAll
 * returns LiveData that reruns its query when the ActivityLog table changes, while getSubjectIdBy
 * queries at once on the calling thread. bindInteger, bindString and readInteger map Java null to
 * SQL NULL and back.
 */
package com.ralnodor.whatsapp.stickers.persistence.repositories;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of ActivityLogDAO in the form Room generates. Every value goes into its statement
 * as a bound parameter.
 */
public final class ActivityLogDAO_Impl implements ActivityLogDAO {
  private final RoomDatabase __db;

  /**
   * Built on INSERT OR ABORT, so an insert that breaks a constraint, such as a repeated id, throws
   * instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<ActivityLog> __insertionAdapterOfActivityLog;

  /**
   * Shared statements are compiled once and handed out through acquire; each caller must release
   * the same statement in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubjectIdBy;

  public ActivityLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityLog = new EntityInsertionAdapter<ActivityLog>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 8 follow the column list order, and bind below must keep that order: 1
        // is id and 8 is properties.
        return "INSERT OR ABORT INTO `ActivityLog` (`id`,`log_name`,`description`,`subject_id`,`subject_type`,`causer_id`,`causer_type`,`properties`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityLog value) {
        bindInteger(stmt, 1, value.getId());
        bindString(stmt, 2, value.getLogName());
        bindString(stmt, 3, value.getDescription());
        bindInteger(stmt, 4, value.getSubjectId());
        bindString(stmt, 5, value.getSubjectType());
        bindInteger(stmt, 6, value.getCauserId());
        bindString(stmt, 7, value.getCauserType());
        bindString(stmt, 8, value.getProperties());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ActivityLog";
      }
    };
    this.__preparedStmtOfUpdateSubjectIdBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE ActivityLog SET subject_id = ? WHERE subject_type = ?";
      }
    };
  }

  /**
   * The null check is needed for boxed values, since unboxing a null Integer for bindLong would
   * throw NullPointerException.
   */
  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static Integer readInteger(Cursor cursor, int index) {
    // isNull is checked first because getInt cannot report a SQL NULL; without the check, a NULL
    // column would not come back as null.
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  @Override
  public void save(final ActivityLog activityLog) {
    // Throws if called from inside a suspending transaction, where this blocking DAO call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityLog.insert(activityLog);
      // Marked successful only after the insert returns; if the insert throws, endTransaction
      // rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so the
    // statement returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in the table; the returned count of affected rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void updateSubjectIdBy(final Integer subjectId, final String subjectType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubjectIdBy.acquire();
    // Bound before the transaction, in SQL order: 1 is subject_id and 2 is subject_type. A null
    // subjectType binds NULL, and since subject_type = NULL is never true in SQL, no row is
    // updated.
    bindInteger(_stmt, 1, subjectId);
    bindString(_stmt, 2, subjectType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubjectIdBy.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ActivityLog>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ActivityLog", 0);
    // false runs the query without a wrapping transaction. The table list makes the LiveData query
    // again after any write to ActivityLog, such as save or clear.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ActivityLog"}, false, new Callable<List<ActivityLog>>() {
      @Override
      public List<ActivityLog> call() throws Exception {
        // Runs each time the LiveData refreshes, not when getAll is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogName = CursorUtil.getColumnIndexOrThrow(_cursor, "log_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfSubjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_type");
          final int _cursorIndexOfCauserId = CursorUtil.getColumnIndexOrThrow(_cursor, "causer_id");
          final int _cursorIndexOfCauserType = CursorUtil.getColumnIndexOrThrow(_cursor, "causer_type");
          final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          // Sized by the row count, so the list does not need to grow while rows are added.
          final List<ActivityLog> _result = new ArrayList<ActivityLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityLog _item = new ActivityLog();
            _item.setId(readInteger(_cursor, _cursorIndexOfId));
            _item.setLogName(_cursor.isNull(_cursorIndexOfLogName) ? null : _cursor.getString(_cursorIndexOfLogName));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            _item.setSubjectId(readInteger(_cursor, _cursorIndexOfSubjectId));
            _item.setSubjectType(_cursor.isNull(_cursorIndexOfSubjectType) ? null : _cursor.getString(_cursorIndexOfSubjectType));
            _item.setCauserId(readInteger(_cursor, _cursorIndexOfCauserId));
            _item.setCauserType(_cursor.isNull(_cursorIndexOfCauserType) ? null : _cursor.getString(_cursorIndexOfCauserType));
            _item.setProperties(_cursor.isNull(_cursorIndexOfProperties) ? null : _cursor.getString(_cursorIndexOfProperties));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage collected, because the LiveData
        // may rerun it at any time before then.
        _statement.release();
      }
    });
  }

  @Override
  public Integer getSubjectIdBy(final String subjectType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT subject_id FROM ActivityLog WHERE subject_type = ? ORDER BY id DESC LIMIT 1", 1);
    // A null type binds NULL; because subject_type = NULL is never true, no row matches and the
    // method returns null.
    if (subjectType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, subjectType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when no row matches and when the newest matching row has a NULL
      // subject_id. For example, if rows with ids 3 and 7 share the type, the result is the
      // subject_id of row 7.
      return _cursor.moveToFirst() ? readInteger(_cursor, 0) : null;
    } finally {
      _cursor.close();
      // Released only after the cursor closes, so the query object goes back to Room's shared pool
      // once it is no longer read.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
