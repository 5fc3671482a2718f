/*
 * Implements ChangeDao over a RoomDatabase, with a prepared adapter or shared statement for each
 * write and an inline query for the read. The constructor builds those statement holders once and
 * the methods reuse them. Each write runs in its own transaction, committed only when
 * setTransactionSuccessful was reached and rolled back otherwise. The blocking methods assert that
 * no suspending transaction is active on the calling thread. updateSavedFilter instead runs its
 * statement through CoroutinesRoom, so callers suspend rather than block.
 */
package talnero.features.change.data.datasource.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import talnero.features.change.data.datasource.local.db.enitity.ChangeStoreEntity;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangeDao_Impl implements ChangeDao {
  private final RoomDatabase __db;

  // Binds the entity's four columns in the same order as the column list of its INSERT statement.
  private final EntityInsertionAdapter<ChangeStoreEntity> __insertionAdapterOfChangeStoreEntity;

  private final EntityDeletionOrUpdateAdapter<ChangeStoreEntity> __updateAdapterOfChangeStoreEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSavedFilter;

  public ChangeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangeStoreEntity = new EntityInsertionAdapter<ChangeStoreEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a constraint conflict, such as an existing uid, throws and the
        // surrounding transaction is rolled back instead of replacing the row.
        return "INSERT OR ABORT INTO `ChangeStoreEntity` (`uid`,`filterList`,`savedFilter`,`userFk`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChangeStoreEntity entity) {
        // A null uid is bound as SQL NULL, leaving the choice of key to the database.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUid());
        }
        if (entity.getFilterList() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterList());
        }
        if (entity.getSavedFilter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSavedFilter());
        }
        // userFk is a primitive long, so it has no null branch and is always bound.
        statement.bindLong(4, entity.getUserFk());
      }
    };
    this.__updateAdapterOfChangeStoreEntity = new EntityDeletionOrUpdateAdapter<ChangeStoreEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites every column of the row matched by uid, so the entity passed in must carry the
        // full current values, not just the changed ones.
        return "UPDATE OR ABORT `ChangeStoreEntity` SET `uid` = ?,`filterList` = ?,`savedFilter` = ?,`userFk` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChangeStoreEntity entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUid());
        }
        if (entity.getFilterList() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterList());
        }
        if (entity.getSavedFilter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSavedFilter());
        }
        statement.bindLong(4, entity.getUserFk());
        // Slot 5 feeds the WHERE clause; with a null uid it becomes uid = NULL, which no row
        // satisfies, so the update silently changes nothing.
        if (entity.getUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getUid());
        }
      }
    };
    // One statement is kept and reused for every updateSavedFilter call; acquire and release hand
    // it out and take it back.
    this.__preparedStmtOfUpdateSavedFilter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChangeStoreEntity SET savedFilter = ? WHERE userFk = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChangeStoreEntity(final ChangeStoreEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The transaction is committed in endTransaction only if setTransactionSuccessful ran, so an
    // insert exception leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangeStoreEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChangeStoreEntity getChangeStoreEntity(final long userEntityPk) {
    final String _sql = "SELECT * FROM ChangeStoreEntity WHERE userFk = ?";
    // The 1 is the number of bind arguments; acquire draws from a shared pool, which is why
    // release in the finally block is required.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userEntityPk);
    __db.assertNotSuspendingTransaction();
    // The final argument is null, so this query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so a missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFilterList = CursorUtil.getColumnIndexOrThrow(_cursor, "filterList");
      final int _cursorIndexOfSavedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedFilter");
      final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
      final ChangeStoreEntity _result;
      // Only the first matching row is read; if several rows share the userFk, the rest are
      // ignored, and with no match the result is null.
      if (_cursor.moveToFirst()) {
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        final String _tmpFilterList;
        if (_cursor.isNull(_cursorIndexOfFilterList)) {
          _tmpFilterList = null;
        } else {
          _tmpFilterList = _cursor.getString(_cursorIndexOfFilterList);
        }
        final String _tmpSavedFilter;
        if (_cursor.isNull(_cursorIndexOfSavedFilter)) {
          _tmpSavedFilter = null;
        } else {
          _tmpSavedFilter = _cursor.getString(_cursorIndexOfSavedFilter);
        }
        final long _tmpUserFk;
        // Read without an isNull check, so a NULL stored in userFk would come back as 0.
        _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
        _result = new ChangeStoreEntity(_tmpUid,_tmpFilterList,_tmpSavedFilter,_tmpUserFk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateChangeStoreEntity(final ChangeStoreEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is discarded here, so a miss is not
      // reported to the caller.
      __updateAdapterOfChangeStoreEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSavedFilter(final String savedFilter, final long userEntityPk,
      final Continuation $completion) {
    // The true argument asks CoroutinesRoom to run the callable as a transaction, off the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSavedFilter.acquire();
        int _argIndex = 1;
        // Slot 1 is the new savedFilter and slot 2 the userFk, matching the order of the
        // placeholders in the shared SQL.
        _stmt.bindString(_argIndex, savedFilter);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userEntityPk);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in an outer finally so the shared statement goes back even if
          // beginTransaction or the update throws.
          __preparedStmtOfUpdateSavedFilter.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty because every column maps to a Long, String or long directly, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
