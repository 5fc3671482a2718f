/*
 * Implements TicketSupportPortalDao against the RoomDatabase passed to the constructor. The
 * constructor prepares one insertion adapter and three reusable UPDATE statements. Each update
 * method acquires its statement, binds it, runs it in a write transaction through CoroutinesRoom,
 * and releases it. The read takes a pooled query, runs it with cancellation support and maps the
 * first matching row into an entity. Only the insert runs synchronously on the calling thread.
 */
package talnero.features.supportportal.data.datasource.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.util.UnitValue;

import talnero.features.supportportal.data.datasource.local.db.entity.TicketSupportPortalStoreEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TicketSupportPortalDao_Impl implements TicketSupportPortalDao {
  private final RoomDatabase __db;

  /**
   * Binds an entity's five fields into the INSERT below and runs it. It is created once and reused
   * for every insert.
   */
  private final EntityInsertionAdapter<TicketSupportPortalStoreEntity> __insertionAdapterOfTicketSupportPortalStoreEntity;

  /**
   * A SharedSQLiteStatement compiles its UPDATE once and lends it out through acquire and release,
   * so one object serves every call for that column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSavedFilter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSavedDepartmentFilter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSavedSortFilter;

  public TicketSupportPortalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketSupportPortalStoreEntity = new EntityInsertionAdapter<TicketSupportPortalStoreEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TicketSupportPortalStoreEntity entity) {
        // Nullable fields bind SQL NULL explicitly. Bind positions 1 to 5 must follow the column
        // order in createQuery, so adding a column means changing both places.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUid());
        }
        if (entity.getSavedFilter() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSavedFilter());
        }
        if (entity.getSavedDepartmentFilter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSavedDepartmentFilter());
        }
        if (entity.getSavedSortFilter() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSavedSortFilter());
        }
        // userFk is a primitive long, so it is bound without a null check.
        statement.bindLong(5, entity.getUserFk());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes any constraint conflict abort the statement and throw, so the surrounding
        // transaction ends without a commit.
        return "INSERT OR ABORT INTO `TicketSupportPortalStoreEntity` (`uid`,`savedFilter`,`savedDepartmentFilter`,`savedSortFilter`,`userFk`) VALUES (?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateSavedFilter = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE TicketSupportPortalStoreEntity SET savedFilter = ? WHERE userFk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSavedDepartmentFilter = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE TicketSupportPortalStoreEntity SET savedDepartmentFilter = ? WHERE userFk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSavedSortFilter = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE TicketSupportPortalStoreEntity SET savedSortFilter = ? WHERE userFk = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertTicketSupportPortalStoreEntity(final TicketSupportPortalStoreEntity entity) {
    // This is a blocking insert. The assert rejects a call made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTicketSupportPortalStoreEntity.insertAndReturnId(entity);
      // Marking success before endTransaction is what commits. If insertAndReturnId throws, this
      // step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSavedFilter(final String savedFilter, final long userEntityPk,
      final Continuation arg2) {
    // The true flag runs the callable inside a transaction. The caller's coroutine suspends until
    // the callable finishes and then resumes with UnitValue.
    return CoroutinesRoom.execute(__db, true, new Callable<UnitValue>() {
      @NonNull
      @Override
      public UnitValue call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSavedFilter.acquire();
        // Arguments bind in placeholder order: position 1 is the new filter text and position 2 is
        // the user key.
        _stmt.bindString(1, savedFilter);
        _stmt.bindLong(2, userEntityPk);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so a user with no stored row passes silently
            // with zero rows updated.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return UnitValue.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in finally returns the shared statement even when the update throws, so the
          // next call can acquire it.
          __preparedStmtOfUpdateSavedFilter.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateSavedDepartmentFilter(final String savedDepartmentFilter,
      final long userEntityPk, final Continuation arg2) {
    // Same acquire, bind, transact and release sequence as updateSavedFilter, here writing
    // savedDepartmentFilter.
    return CoroutinesRoom.execute(__db, true, new Callable<UnitValue>() {
      @NonNull
      @Override
      public UnitValue call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSavedDepartmentFilter.acquire();
        _stmt.bindString(1, savedDepartmentFilter);
        _stmt.bindLong(2, userEntityPk);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return UnitValue.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSavedDepartmentFilter.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateSavedSortFilter(final String savedSortFilter, final long userEntityPk,
      final Continuation arg2) {
    // Same sequence again, writing savedSortFilter.
    return CoroutinesRoom.execute(__db, true, new Callable<UnitValue>() {
      @NonNull
      @Override
      public UnitValue call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSavedSortFilter.acquire();
        _stmt.bindString(1, savedSortFilter);
        _stmt.bindLong(2, userEntityPk);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return UnitValue.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSavedSortFilter.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object getTicketSupportPortalStoreEntity(final long userEntityPk,
      final Continuation arg1) {
    final String _sql = "SELECT * FROM TicketSupportPortalStoreEntity WHERE userFk = ?";
    // Takes a query from Room's pool with room for one argument and binds the user key before the
    // callable runs. The query goes back to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userEntityPk);
    // The signal lets cancellation of the calling coroutine abort the running query. The false
    // flag means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TicketSupportPortalStoreEntity>() {
      @Nullable
      @Override
      public TicketSupportPortalStoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so mapping does not depend on the order in which SELECT *
          // returns them. A missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfSavedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedFilter");
          final int _cursorIndexOfSavedDepartmentFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedDepartmentFilter");
          final int _cursorIndexOfSavedSortFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedSortFilter");
          final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
          final TicketSupportPortalStoreEntity _result;
          // Only the first row is mapped. For example, user 42 with no row yields null, and any
          // further rows with the same userFk are ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final String _tmpSavedFilter;
            if (_cursor.isNull(_cursorIndexOfSavedFilter)) {
              _tmpSavedFilter = null;
            } else {
              _tmpSavedFilter = _cursor.getString(_cursorIndexOfSavedFilter);
            }
            final String _tmpSavedDepartmentFilter;
            if (_cursor.isNull(_cursorIndexOfSavedDepartmentFilter)) {
              _tmpSavedDepartmentFilter = null;
            } else {
              _tmpSavedDepartmentFilter = _cursor.getString(_cursorIndexOfSavedDepartmentFilter);
            }
            final String _tmpSavedSortFilter;
            if (_cursor.isNull(_cursorIndexOfSavedSortFilter)) {
              _tmpSavedSortFilter = null;
            } else {
              _tmpSavedSortFilter = _cursor.getString(_cursorIndexOfSavedSortFilter);
            }
            final long _tmpUserFk;
            // userFk is read directly as a long, matching its primitive type in the entity.
            _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
            _result = new TicketSupportPortalStoreEntity(_tmpUid,_tmpSavedFilter,_tmpSavedDepartmentFilter,_tmpSavedSortFilter,_tmpUserFk);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All mapped fields are Long, String or long, which bind and read directly, so this DAO
    // declares no type converters.
    return Collections.emptyList();
  }
}
