/*
 * Reads the single user row marked as current from the UserEntity table and maps it into a
 * UserEntity. getCurrentUser acquires a pooled query with no arguments, runs it on the calling
 * thread, resolves each of the 25 columns by name and passes the first row's values to the entity
 * constructor in a fixed order. Most columns are checked for NULL before reading, while
 * isCurrentUser, domainFk, isOccasionalAgent and isDayPassConsumed are read straight into
 * primitives. The cursor is closed and the query released whether mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;

import java.util.Collections;
import java.util.List;

public final class UserDaoImpl implements UserDao2 {
  /**
   * Database the query runs against; no statements are cached, so each call builds and releases
   * its own query.
   */
  private final RoomDatabase db;

  public UserDaoImpl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public UserEntity getCurrentUser() {
    // Matches isCurrentUser = 1; with LIMIT 1 and no ORDER BY, which row is returned when several
    // carry the flag is not fixed.
    final String _sql = "SELECT * FROM UserEntity WHERE isCurrentUser = 1 LIMIT 1";
    // Zero bind arguments because the filter value is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // Runs the query at once, without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each index is resolved by column name, so the mapping does not depend on table column
      // order; getColumnIndexOrThrow throws if any of these 25 columns is absent, before any row
      // is read.
      final int _cursorIndexOfUserPk = CursorUtil.getColumnIndexOrThrow(_cursor, "userPk");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetail");
      final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
      final int _cursorIndexOfAccountDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountDetail");
      final int _cursorIndexOfUserDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "userDomain");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfATok = CursorUtil.getColumnIndexOrThrow(_cursor, "aTok");
      final int _cursorIndexOfNotificationsRegistrationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationsRegistrationKey");
      final int _cursorIndexOfSsoUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoUserName");
      final int _cursorIndexOfIsRegisteredForPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredForPush");
      final int _cursorIndexOfNotificationConfigChangeVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationConfigChangeVersion");
      final int _cursorIndexOfIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUser");
      final int _cursorIndexOfIrisId = CursorUtil.getColumnIndexOrThrow(_cursor, "irisId");
      final int _cursorIndexOfPipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeId");
      final int _cursorIndexOfCustomTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "customTranslations");
      final int _cursorIndexOfWorkspaces = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaces");
      final int _cursorIndexOfDomainFk = CursorUtil.getColumnIndexOrThrow(_cursor, "domainFk");
      final int _cursorIndexOfConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "configuration");
      final int _cursorIndexOfIsOccasionalAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOccasionalAgent");
      final int _cursorIndexOfIsDayPassConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayPassConsumed");
      final int _cursorIndexOfMainProjectFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "mainProjectFcmToken");
      final int _cursorIndexOfMainProjectPipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainProjectPipeId");
      final UserEntity _result;
      // Only the first row is read; moveToFirst is false on an empty result, which leads to the
      // null branch.
      if (_cursor.moveToFirst()) {
        final Long _tmpUserPk;
        // Each nullable column is checked with isNull first, so SQL NULL maps to a Java null
        // instead of a default value.
        if (_cursor.isNull(_cursorIndexOfUserPk)) {
          _tmpUserPk = null;
        } else {
          _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
        }
        // Text columns such as accountId, userDetail and aTok are copied as raw strings; nothing
        // is parsed here.
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserDetail;
        if (_cursor.isNull(_cursorIndexOfUserDetail)) {
          _tmpUserDetail = null;
        } else {
          _tmpUserDetail = _cursor.getString(_cursorIndexOfUserDetail);
        }
        final String _tmpUserProperties;
        if (_cursor.isNull(_cursorIndexOfUserProperties)) {
          _tmpUserProperties = null;
        } else {
          _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
        }
        final String _tmpAccountDetail;
        if (_cursor.isNull(_cursorIndexOfAccountDetail)) {
          _tmpAccountDetail = null;
        } else {
          _tmpAccountDetail = _cursor.getString(_cursorIndexOfAccountDetail);
        }
        final String _tmpUserDomain;
        if (_cursor.isNull(_cursorIndexOfUserDomain)) {
          _tmpUserDomain = null;
        } else {
          _tmpUserDomain = _cursor.getString(_cursorIndexOfUserDomain);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        final String _tmpATok;
        if (_cursor.isNull(_cursorIndexOfATok)) {
          _tmpATok = null;
        } else {
          _tmpATok = _cursor.getString(_cursorIndexOfATok);
        }
        final String _tmpNotificationsRegistrationKey;
        if (_cursor.isNull(_cursorIndexOfNotificationsRegistrationKey)) {
          _tmpNotificationsRegistrationKey = null;
        } else {
          _tmpNotificationsRegistrationKey = _cursor.getString(_cursorIndexOfNotificationsRegistrationKey);
        }
        final String _tmpSsoUserName;
        if (_cursor.isNull(_cursorIndexOfSsoUserName)) {
          _tmpSsoUserName = null;
        } else {
          _tmpSsoUserName = _cursor.getString(_cursorIndexOfSsoUserName);
        }
        // isRegisteredForPush is a nullable flag: NULL gives null, 0 gives false and any other
        // integer, for example 1 or 5, gives true.
        final Boolean _tmpIsRegisteredForPush;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRegisteredForPush)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRegisteredForPush);
        }
        if (_tmp == null) {
          _tmpIsRegisteredForPush = null;
        } else {
          _tmpIsRegisteredForPush = _tmp != 0;
        }
        // Read as a nullable Integer, so a missing version stays null rather than becoming 0.
        final Integer _tmpNotificationConfigChangeVersion;
        if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
          _tmpNotificationConfigChangeVersion = null;
        } else {
          _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
        }
        // Read straight into a primitive, so it is never null; any non-zero value means true, and
        // given the WHERE clause it reads 1 here.
        final boolean _tmpIsCurrentUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentUser);
        _tmpIsCurrentUser = _tmp_1 != 0;
        final String _tmpIrisId;
        if (_cursor.isNull(_cursorIndexOfIrisId)) {
          _tmpIrisId = null;
        } else {
          _tmpIrisId = _cursor.getString(_cursorIndexOfIrisId);
        }
        final String _tmpPipeId;
        if (_cursor.isNull(_cursorIndexOfPipeId)) {
          _tmpPipeId = null;
        } else {
          _tmpPipeId = _cursor.getString(_cursorIndexOfPipeId);
        }
        final String _tmpCustomTranslations;
        if (_cursor.isNull(_cursorIndexOfCustomTranslations)) {
          _tmpCustomTranslations = null;
        } else {
          _tmpCustomTranslations = _cursor.getString(_cursorIndexOfCustomTranslations);
        }
        final String _tmpWorkspaces;
        if (_cursor.isNull(_cursorIndexOfWorkspaces)) {
          _tmpWorkspaces = null;
        } else {
          _tmpWorkspaces = _cursor.getString(_cursorIndexOfWorkspaces);
        }
        // Read as a primitive long with no null branch, so the entity always receives a number for
        // domainFk.
        final long _tmpDomainFk;
        _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
        final String _tmpConfiguration;
        if (_cursor.isNull(_cursorIndexOfConfiguration)) {
          _tmpConfiguration = null;
        } else {
          _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
        }
        // isOccasionalAgent and isDayPassConsumed follow the same primitive rule: 0 is false and
        // any other value is true.
        final boolean _tmpIsOccasionalAgent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOccasionalAgent);
        _tmpIsOccasionalAgent = _tmp_2 != 0;
        final boolean _tmpIsDayPassConsumed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDayPassConsumed);
        _tmpIsDayPassConsumed = _tmp_3 != 0;
        final String _tmpMainProjectFcmToken;
        if (_cursor.isNull(_cursorIndexOfMainProjectFcmToken)) {
          _tmpMainProjectFcmToken = null;
        } else {
          _tmpMainProjectFcmToken = _cursor.getString(_cursorIndexOfMainProjectFcmToken);
        }
        final String _tmpMainProjectPipeId;
        if (_cursor.isNull(_cursorIndexOfMainProjectPipeId)) {
          _tmpMainProjectPipeId = null;
        } else {
          _tmpMainProjectPipeId = _cursor.getString(_cursorIndexOfMainProjectPipeId);
        }
        // The 25 arguments are positional and must stay in the UserEntity constructor's order;
        // swapping two String values would still compile but would put data in the wrong
        // properties.
        _result = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
      } else {
        // With no row flagged as current the method returns null, so callers must handle a missing
        // current user.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query to Room even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shared immutable empty list; adding to it throws.
   */
  public static List<UserEntity> emptyUsers() {
    return Collections.emptyList();
  }

    /**
     * Empty because this read needs no type converters; flags are converted inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
