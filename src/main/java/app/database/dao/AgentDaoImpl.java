/*
 * Stores and reads agent rows in a Room table named AgentEntity, each row tied to a user through
 * its userFk column. Write statements are built once in the constructor: an insertion adapter used
 * by insertAll and a shared delete statement that each call acquires, binds, runs and releases.
 * Inserts and deletes each run inside their own transaction, so a batch insert that fails part-way
 * keeps none of its rows. Reads bind their arguments into a pooled RoomSQLiteQuery and map each
 * cursor row, column by column, into a new AgentEntity. Nullable integer flags become nullable
 * Booleans, and the cursor is closed whether mapping succeeds or throws.
 */
package app.database.dao;

import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agent.AgentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AgentDaoImpl implements AgentDao {
  /**
   * Database the statements and queries run against; it also owns the transaction calls used by
   * the write methods.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused for every entity passed to insertAll.
   */
  private final EntityInsertionAdapter<AgentEntity> insertionAdapter;

  /**
   * Shared DELETE statement for deleteByUserFk; each caller acquires it and must release it
   * afterwards so it can be handed out again.
   */
  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement updateStatement;

  public AgentDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<AgentEntity>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict on a unique or key column throw, instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `AgentEntity` (`uid`,`id`,`name`,`email`,`isActive`,`userFk`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AgentEntity value) {
        // Parameter indexes 1 to 6 follow the column list in the INSERT text; a null field is
        // bound as SQL NULL rather than dereferenced.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // isActive is stored as an integer: true binds 1, false binds 0 and null binds NULL, so
        // all three states survive a round trip through the read mapping.
        final Integer _tmp;
        if (value.isActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.isActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getUserFk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserFk());
        }
      }
    };
    // Removes every agent owned by the bound userFk; rows whose userFk is NULL never match the
    // equality test.
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AgentEntity WHERE userFk = ?";
        return _query;
      }
    };
    this.updateStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AgentEntity SET userFk = ? WHERE userFk IS null";
        return _query;
      }
    };
  }

  @Override
  public Single<List<AgentEntity>> observeByUserFk(final long userFk) {
    // The userFk is bound once here, when the Single is built, not when it is subscribed.
    final String _sql = "SELECT * FROM AgentEntity WHERE userFk = ?";
    // Takes a pooled query sized for one argument; the callable below holds it until its finalize
    // hook releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userFk);
    // The callable runs on each subscription, so every subscriber re-runs the SELECT against
    // current data with the same bound statement.
    return RxRoom.createSingle(new Callable<List<AgentEntity>>() {
      @Override
      public List<AgentEntity> call() throws Exception {
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(AgentDaoImpl.this.db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on column order in the
          // table; a missing column throws before any row is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
          // Presized to the row count; an empty result yields an empty list, not null.
          final List<AgentEntity> _result = new ArrayList<AgentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AgentEntity _item;
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // Reverses the insert mapping: NULL gives null, 0 gives false and any other value, for
            // example 2, gives true.
            final Boolean _tmpIsActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            }
            if (_tmp == null) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _tmp != 0;
            }
            final Long _tmpUserFk;
            if (_cursor.isNull(_cursorIndexOfUserFk)) {
              _tmpUserFk = null;
            } else {
              _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
            }
            // Argument order must match the AgentEntity constructor: uid, id, name, email,
            // isActive, userFk.
            _item = new AgentEntity(_tmpUid,_tmpId,_tmpName,_tmpEmail,_tmpIsActive,_tmpUserFk);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on both normal return and exception; the query object is not released here
          // because later subscriptions reuse it.
          _cursor.close();
        }
      }

      // The query is kept for re-subscriptions and released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByUserFk(final long userFk) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // Takes the shared statement; index 1 is the only parameter in the DELETE text.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userFk);
    try {
      // Ending the transaction without setTransactionSuccessful rolls the delete back if
      // executeUpdateDelete throws.
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is handed back even when the
      // transaction fails.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public AgentEntity getAgentByIdAndUserFk(final String id, final long userFk) {
    // LIMIT 1 returns at most one match; with no ORDER BY, which row comes back when several share
    // id and userFk is not fixed.
    final String _sql = "SELECT * FROM AgentEntity WHERE id = ? AND userFk = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userFk);
    db.assertNotSuspendingTransaction();
    // Unlike observeByUserFk, this runs the query at once on the calling thread and blocks until
    // it finishes.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
      final AgentEntity _result;
      // Only the first row is mapped; the isActive rule matches the one in observeByUserFk.
      if (_cursor.moveToFirst()) {
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        }
        if (_tmp == null) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _tmp != 0;
        }
        final Long _tmpUserFk;
        if (_cursor.isNull(_cursorIndexOfUserFk)) {
          _tmpUserFk = null;
        } else {
          _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
        }
        _result = new AgentEntity(_tmpUid,_tmpId,_tmpName,_tmpEmail,_tmpIsActive,_tmpUserFk);
      } else {
        // No matching row, including a userFk with no agents, gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and this single-use query released to the pool, since nothing holds
      // it after the call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<AgentEntity> agents) {
    db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row aborts on a conflict, the exception skips
    // setTransactionSuccessful, so endTransaction rolls back the rows already inserted.
    db.beginTransaction();
    try {
      insertionAdapter.insert(agents);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the shared immutable empty list; adding to it throws.
   */
  public static List<AgentEntity> emptyAgents() {
    return Collections.emptyList();
  }

    /**
     * Empty because this class uses no type converters; Boolean columns are converted inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
