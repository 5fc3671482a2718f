/*
 * Stores and reads two linked tables on a Room database, where UserEntity rows point at
 * DomainEntity rows through domainFk. Writes go through entity adapters for whole-row insert and
 * update by primary key, or through shared statements that change one column or delete rows,
 * chosen by isCurrentUser = 1, by userPk or by domainPk. Reads copy cursor columns into new
 * entities. The three reads that pair a user with a domain run a second IN query inside the same
 * transaction and join the rows in memory through a LongSparseArray. Suspending methods run
 * through CoroutinesRoom, insertDomain blocks its caller, and three compound operations run the
 * interface's default bodies inside withTransaction.
 */
package talnero.libraries.user.data.datasource.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO;
import talnero.libraries.user.data.datasource.model.UserAndDomainPOJO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao on top of one RoomDatabase plus four adapters and twelve shared statements,
 * all created once in the constructor and reused by every call. The class keeps no other mutable
 * state, so concurrent calls share only those objects and the database's own transaction
 * machinery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every read, write and transaction below runs against this database. Where a method opens a
  // transaction it calls beginTransaction, then setTransactionSuccessful once the work is done,
  // then endTransaction in a finally block, so a change is kept only when the success mark was
  // reached before the end call.
  private final RoomDatabase __db;

  // Inserts one full DomainEntity row; insertDomain uses it because it needs the new row id that
  // insertAndReturnId hands back.
  private final EntityInsertionAdapter<DomainEntity> __insertionAdapterOfDomainEntity;

  // Inserts one full UserEntity row for insertUser, which passes on the row id returned by
  // insertAndReturnId.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Rewrites every column of the DomainEntity row whose domainPk equals the entity's own domainPk;
  // updateDomain is the only caller in this class.
  private final EntityDeletionOrUpdateAdapter<DomainEntity> __updateAdapterOfDomainEntity;

  // Rewrites every column of the UserEntity row matched by userPk; shared by updateUser for a
  // single entity and updateUsers for a list.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Each SharedSQLiteStatement field wraps one fixed SQL string. acquire returns the cached
  // compiled statement, or a fresh one when another caller still holds the cached one, and release
  // hands it back, which is why every use further down pairs the two in a try and finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserDayPassConsumed;

  // Sets isOccasionalAgent on the rows flagged as current user, with the boolean bound as 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserIsOccasionalAgent;

  // Sets ssoUserName on the rows flagged as current user; no other column is touched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserSSOUserName;

  // Sets notificationConfigChangeVersion on the current-user rows; the int parameter is bound
  // through bindLong.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserNotificationConfigChangeVersion;

  // Sets irisId on the current-user rows and leaves every other column unchanged.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserIrisID;

  // Despite the PipeID in its name, the SQL behind this field writes the mainProjectPipeId column,
  // not pipeId; the pipeId column is changed only by the full-row insert and update adapters.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserPipeID;

  // Writes the mainProjectFcmToken column of the current-user rows; selection is by flag, not by
  // key.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUserFcmToken;

  // Writes mainProjectPipeId for one row chosen by userPk, so it can reach users other than the
  // current one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPipeID;

  // Same pattern as the field above, but for mainProjectFcmToken: value first, userPk second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFcmToken;

  // Used by deleteDomainForPK; a domainPk with no stored row deletes nothing and raises no error,
  // since a DELETE matching zero rows is not a failure in SQLite.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDomainForPK;

  // Deletes every row flagged isCurrentUser = 1, which may be zero, one or several rows depending
  // on how the flag was set by earlier writes.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentUser;

  // Deletes the UserEntity row keyed by the bound userPk; it is the statement behind deleteUser.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // Creates the four entity adapters and twelve shared statements without running any SQL; each
  // one compiles its query only when it is first used, so the constructor itself does no database
  // work.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL text and bind copies one entity's fields
    // into its placeholders; the base class runs the two together on each insert.
    this.__insertionAdapterOfDomainEntity = new EntityInsertionAdapter<DomainEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash, such as a domainPk that already exists, abort this
        // one statement and throw instead of replacing the stored row; the eleven placeholders are
        // filled by bind below in this exact column order.
        return "INSERT OR ABORT INTO `DomainEntity` (`domainPk`,`domain`,`displayDomain`,`isGoogleSignInEnabled`,`isOrgV2Enabled`,`orgV2LoginUrl`,`orgV2LogoutUrl`,`orgV2DefaultSsoUrl`,`userEmail`,`userName`,`orgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery, starting at 1; moving a column
      // there without moving its bind call here would store values in the wrong columns without
      // any error, as long as the types are compatible.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DomainEntity entity) {
        // A null domainPk is bound as NULL; when domainPk is the table's integer primary key,
        // SQLite then chooses the next row id, which insertAndReturnId reports back to the caller.
        if (entity.getDomainPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDomainPk());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDomain());
        }
        if (entity.getDisplayDomain() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayDomain());
        }
        // Booleans are stored as 1 for true and 0 for false; every reader in this class turns any
        // non-zero stored value back into true.
        final int _tmp = entity.isGoogleSignInEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isOrgV2Enabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getOrgV2LoginUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOrgV2LoginUrl());
        }
        if (entity.getOrgV2LogoutUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrgV2LogoutUrl());
        }
        if (entity.getOrgV2DefaultSsoUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrgV2DefaultSsoUrl());
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserEmail());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserName());
        }
        if (entity.getOrgUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrgUrl());
        }
      }
    };
    // Same adapter pattern as the domain insert above, sized for the twenty-five UserEntity
    // columns.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-five columns in entity order, matched one to one by bind positions 1 to 25 below;
        // the column list and the bind numbers must change together.
        return "INSERT OR ABORT INTO `UserEntity` (`userPk`,`accountId`,`userId`,`userDetail`,`userProperties`,`accountDetail`,`userDomain`,`userEmail`,`userType`,`aTok`,`notificationsRegistrationKey`,`ssoUserName`,`isRegisteredForPush`,`notificationConfigChangeVersion`,`isCurrentUser`,`irisId`,`pipeId`,`customTranslations`,`workspaces`,`domainFk`,`configuration`,`isOccasionalAgent`,`isDayPassConsumed`,`mainProjectFcmToken`,`mainProjectPipeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field is bound as NULL when absent rather than as an empty string or zero,
      // so readers can tell a missing value from a stored one.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // userPk may be null for a user not yet stored; binding NULL leaves the choice of key to
        // SQLite under the same rule described for domainPk above.
        if (entity.getUserPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserPk());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        // userDetail, userProperties and accountDetail are stored as plain text exactly as the
        // entity holds them; no conversion happens in this class.
        if (entity.getUserDetail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserDetail());
        }
        if (entity.getUserProperties() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserProperties());
        }
        if (entity.getAccountDetail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAccountDetail());
        }
        if (entity.getUserDomain() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserDomain());
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserEmail());
        }
        if (entity.getUserType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserType());
        }
        // aTok is bound like any other nullable string field, as TEXT or as NULL.
        if (entity.getATok() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getATok());
        }
        if (entity.getNotificationsRegistrationKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotificationsRegistrationKey());
        }
        if (entity.getSsoUserName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSsoUserName());
        }
        // isRegisteredForPush is a nullable Boolean, so it has three stored states: NULL, 1 and 0.
        // The Integer detour keeps a null from being turned into false, which a plain ternary on a
        // primitive would do.
        final Integer _tmp;
        if (entity.isRegisteredForPush() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRegisteredForPush() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        // A null notificationConfigChangeVersion is stored as NULL rather than 0, and the readers
        // map NULL back to null.
        if (entity.getNotificationConfigChangeVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getNotificationConfigChangeVersion());
        }
        // isCurrentUser is a primitive boolean, so every inserted row gets 0 or 1 here; the
        // current-user statements and queries select on this value being exactly 1.
        final int _tmp_1 = entity.isCurrentUser() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        if (entity.getIrisId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIrisId());
        }
        // pipeId and mainProjectPipeId are separate columns at positions 17 and 25; the shared
        // PipeID statements change only the latter.
        if (entity.getPipeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPipeId());
        }
        if (entity.getCustomTranslations() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCustomTranslations());
        }
        if (entity.getWorkspaces() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getWorkspaces());
        }
        // domainFk is a primitive long, so it is always bound as a number and never as NULL; it is
        // the value the paired reads below match against DomainEntity.domainPk.
        statement.bindLong(20, entity.getDomainFk());
        if (entity.getConfiguration() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getConfiguration());
        }
        // isOccasionalAgent and isDayPassConsumed are non-nullable, so unlike isRegisteredForPush
        // they have only the two states 1 and 0.
        final int _tmp_2 = entity.isOccasionalAgent() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        final int _tmp_3 = entity.isDayPassConsumed() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        // The two mainProject columns close the list at positions 24 and 25; both accept NULL.
        if (entity.getMainProjectFcmToken() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMainProjectFcmToken());
        }
        if (entity.getMainProjectPipeId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getMainProjectPipeId());
        }
      }
    };
    // Update counterpart of the domain insert adapter; the base class returns the changed-row
    // count from handle, which updateDomain discards.
    this.__updateAdapterOfDomainEntity = new EntityDeletionOrUpdateAdapter<DomainEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites the primary key too, and the WHERE clause finds the row by the
        // entity's domainPk, bound a second time at placeholder 12; since both places get the same
        // value, the key itself never changes through this update.
        return "UPDATE OR ABORT `DomainEntity` SET `domainPk` = ?,`domain` = ?,`displayDomain` = ?,`isGoogleSignInEnabled` = ?,`isOrgV2Enabled` = ?,`orgV2LoginUrl` = ?,`orgV2LogoutUrl` = ?,`orgV2DefaultSsoUrl` = ?,`userEmail` = ?,`userName` = ?,`orgUrl` = ? WHERE `domainPk` = ?";
      }

      // Positions 1 to 11 repeat the insert binding exactly; only the extra key at position 12 is
      // new.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DomainEntity entity) {
        if (entity.getDomainPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getDomainPk());
        }
        if (entity.getDomain() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDomain());
        }
        if (entity.getDisplayDomain() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayDomain());
        }
        final int _tmp = entity.isGoogleSignInEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isOrgV2Enabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getOrgV2LoginUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOrgV2LoginUrl());
        }
        if (entity.getOrgV2LogoutUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrgV2LogoutUrl());
        }
        if (entity.getOrgV2DefaultSsoUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrgV2DefaultSsoUrl());
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserEmail());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserName());
        }
        if (entity.getOrgUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOrgUrl());
        }
        // Placeholder 12 is the WHERE key; when domainPk is null the clause compares against NULL,
        // which matches no row, so the update changes nothing and raises no error.
        if (entity.getDomainPk() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDomainPk());
        }
      }
    };
    // Update counterpart of the user insert adapter, used for single entities by updateUser and
    // for lists by updateUsers.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same shape as the domain update: twenty-five SET placeholders in insert order, then the
        // userPk lookup at placeholder 26.
        return "UPDATE OR ABORT `UserEntity` SET `userPk` = ?,`accountId` = ?,`userId` = ?,`userDetail` = ?,`userProperties` = ?,`accountDetail` = ?,`userDomain` = ?,`userEmail` = ?,`userType` = ?,`aTok` = ?,`notificationsRegistrationKey` = ?,`ssoUserName` = ?,`isRegisteredForPush` = ?,`notificationConfigChangeVersion` = ?,`isCurrentUser` = ?,`irisId` = ?,`pipeId` = ?,`customTranslations` = ?,`workspaces` = ?,`domainFk` = ?,`configuration` = ?,`isOccasionalAgent` = ?,`isDayPassConsumed` = ?,`mainProjectFcmToken` = ?,`mainProjectPipeId` = ? WHERE `userPk` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        if (entity.getUserPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserPk());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getUserDetail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserDetail());
        }
        if (entity.getUserProperties() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserProperties());
        }
        if (entity.getAccountDetail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAccountDetail());
        }
        if (entity.getUserDomain() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserDomain());
        }
        if (entity.getUserEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserEmail());
        }
        if (entity.getUserType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserType());
        }
        if (entity.getATok() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getATok());
        }
        if (entity.getNotificationsRegistrationKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNotificationsRegistrationKey());
        }
        if (entity.getSsoUserName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSsoUserName());
        }
        // Same three-state handling for isRegisteredForPush as on insert, so an update can set it
        // back to NULL.
        final Integer _tmp;
        if (entity.isRegisteredForPush() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isRegisteredForPush() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp);
        }
        if (entity.getNotificationConfigChangeVersion() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getNotificationConfigChangeVersion());
        }
        // An update always writes isCurrentUser from the entity, so passing a stale entity can
        // clear or set the current-user flag as a side effect.
        final int _tmp_1 = entity.isCurrentUser() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        if (entity.getIrisId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIrisId());
        }
        if (entity.getPipeId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPipeId());
        }
        if (entity.getCustomTranslations() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCustomTranslations());
        }
        if (entity.getWorkspaces() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getWorkspaces());
        }
        // domainFk is rewritten on every update, so an update can move a user to another domain.
        statement.bindLong(20, entity.getDomainFk());
        if (entity.getConfiguration() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getConfiguration());
        }
        final int _tmp_2 = entity.isOccasionalAgent() ? 1 : 0;
        statement.bindLong(22, _tmp_2);
        final int _tmp_3 = entity.isDayPassConsumed() ? 1 : 0;
        statement.bindLong(23, _tmp_3);
        if (entity.getMainProjectFcmToken() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getMainProjectFcmToken());
        }
        if (entity.getMainProjectPipeId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getMainProjectPipeId());
        }
        // A null userPk gives WHERE userPk = NULL, which matches nothing, so updating a user that
        // was never stored has no effect and no error.
        if (entity.getUserPk() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getUserPk());
        }
      }
    };
    // Targets rows by isCurrentUser = 1 instead of a key, so callers need no userPk; with no row
    // flagged the update changes zero rows, and with several flagged all of them change.
    this.__preparedStmtOfUpdateCurrentUserDayPassConsumed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET isDayPassConsumed = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Same flag-based targeting for isOccasionalAgent; updateCurrentUserIsOccasionalAgent binds
    // the value as 1 or 0.
    this.__preparedStmtOfUpdateCurrentUserIsOccasionalAgent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET isOccasionalAgent = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Single placeholder for the new ssoUserName; the WHERE clause has no placeholder.
    this.__preparedStmtOfUpdateCurrentUserSSOUserName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET ssoUserName = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Version counter update, also limited to the rows flagged as current user.
    this.__preparedStmtOfUpdateCurrentUserNotificationConfigChangeVersion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET notificationConfigChangeVersion = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Changes irisId on the current-user rows only.
    this.__preparedStmtOfUpdateCurrentUserIrisID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET irisId = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Writes mainProjectPipeId, not pipeId, on the current-user rows.
    this.__preparedStmtOfUpdateCurrentUserPipeID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET mainProjectPipeId = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Writes mainProjectFcmToken on the current-user rows; the per-user variant further down picks
    // the row by userPk.
    this.__preparedStmtOfUpdateCurrentUserFcmToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET mainProjectFcmToken = ? WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // Two placeholders: the new mainProjectPipeId first, then the userPk that picks the row;
    // updateUserPipeID binds them in that order.
    this.__preparedStmtOfUpdateUserPipeID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET mainProjectPipeId = ? WHERE userPk = ?";
        return _query;
      }
    };
    // Value at placeholder 1 and userPk at placeholder 2, bound by updateUserFcmToken in that
    // order.
    this.__preparedStmtOfUpdateUserFcmToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET mainProjectFcmToken = ? WHERE userPk = ?";
        return _query;
      }
    };
    // The column is qualified with the table name, which resolves to the same column as an
    // unqualified domainPk in this single-table statement.
    this.__preparedStmtOfDeleteDomainForPK = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from DomainEntity WHERE DomainEntity.domainPk = ?";
        return _query;
      }
    };
    // No placeholders; deleteCurrentUser runs it without binding anything.
    this.__preparedStmtOfDeleteCurrentUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from UserEntity WHERE isCurrentUser = 1";
        return _query;
      }
    };
    // One placeholder for the userPk, bound by deleteUser.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from UserEntity WHERE userPk = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because no field in either table needs a custom type converter; every
  // value in this class maps straight to INTEGER or TEXT bindings.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills a map whose keys are domainFk values and whose values start as null placeholders: it
  // selects the DomainEntity rows whose domainPk is among the keys and stores each one under its
  // key. Keys with no matching domain keep their null. getCurrentUserAndDomain is the only caller
  // outside this method, and it calls it inside its own transaction so the user row and the domain
  // row come from one consistent view of the database.
  private void __fetchRelationshipDomainEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityDomainEntity(
      @NonNull final LongSparseArray<DomainEntity> _map) {
    // An empty map would produce IN (), so the method returns before building any SQL; every
    // placeholder stays as it was.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the bound parameters of one statement to RoomDatabase.MAX_BIND_PARAMETER_CNT
    // (999), so larger maps are split: with 2500 keys RelationUtil calls this method again on
    // chunks of 999, 999 and 502 keys and copies each chunk's results back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipDomainEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityDomainEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly rather than with SELECT *, which is what lets the fixed
    // cursor indexes 0 to 10 further down be used without name lookups.
    _stringBuilder.append("SELECT `domainPk`,`domain`,`displayDomain`,`isGoogleSignInEnabled`,`isOrgV2Enabled`,`orgV2LoginUrl`,`orgV2LogoutUrl`,`orgV2DefaultSsoUrl`,`userEmail`,`userName`,`orgUrl` FROM `DomainEntity` WHERE `domainPk` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: for the two keys 4 and 9 the finished SQL ends in IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every placeholder comes from the key list; there are no other bound arguments, hence the
    // zero offset.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps its keys sorted ascending, so keyAt walks them in that order and key i
    // is bound at placeholder i + 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // false means the cursor is used as returned, without an in-memory copy, because it is read in
    // one forward pass; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name even though its index is known; a missing column ends the
      // method early, leaving every placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "domainPk");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes mirror the SELECT list built above; editing that list requires editing these
      // numbers, since nothing checks them against column names.
      final int _cursorIndexOfDomainPk = 0;
      final int _cursorIndexOfDomain = 1;
      final int _cursorIndexOfDisplayDomain = 2;
      final int _cursorIndexOfIsGoogleSignInEnabled = 3;
      final int _cursorIndexOfIsOrgV2Enabled = 4;
      final int _cursorIndexOfOrgV2LoginUrl = 5;
      final int _cursorIndexOfOrgV2LogoutUrl = 6;
      final int _cursorIndexOfOrgV2DefaultSsoUrl = 7;
      final int _cursorIndexOfUserEmail = 8;
      final int _cursorIndexOfUserName = 9;
      final int _cursorIndexOfOrgUrl = 10;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // domainPk is read as a nullable Long, so a NULL key is noticed instead of being read as a
        // number.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // A NULL key cannot belong to any requested entry, and the containsKey check skips any row
        // whose key was not asked for.
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final Long _tmpDomainPk;
            if (_cursor.isNull(_cursorIndexOfDomainPk)) {
              _tmpDomainPk = null;
            } else {
              _tmpDomainPk = _cursor.getLong(_cursorIndexOfDomainPk);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpDisplayDomain;
            if (_cursor.isNull(_cursorIndexOfDisplayDomain)) {
              _tmpDisplayDomain = null;
            } else {
              _tmpDisplayDomain = _cursor.getString(_cursorIndexOfDisplayDomain);
            }
            final boolean _tmpIsGoogleSignInEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGoogleSignInEnabled);
            // Any non-zero stored value, not just 1, reads as true.
            _tmpIsGoogleSignInEnabled = _tmp != 0;
            final boolean _tmpIsOrgV2Enabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrgV2Enabled);
            _tmpIsOrgV2Enabled = _tmp_1 != 0;
            final String _tmpOrgV2LoginUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2LoginUrl)) {
              _tmpOrgV2LoginUrl = null;
            } else {
              _tmpOrgV2LoginUrl = _cursor.getString(_cursorIndexOfOrgV2LoginUrl);
            }
            final String _tmpOrgV2LogoutUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2LogoutUrl)) {
              _tmpOrgV2LogoutUrl = null;
            } else {
              _tmpOrgV2LogoutUrl = _cursor.getString(_cursorIndexOfOrgV2LogoutUrl);
            }
            final String _tmpOrgV2DefaultSsoUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2DefaultSsoUrl)) {
              _tmpOrgV2DefaultSsoUrl = null;
            } else {
              _tmpOrgV2DefaultSsoUrl = _cursor.getString(_cursorIndexOfOrgV2DefaultSsoUrl);
            }
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpOrgUrl;
            if (_cursor.isNull(_cursorIndexOfOrgUrl)) {
              _tmpOrgUrl = null;
            } else {
              _tmpOrgUrl = _cursor.getString(_cursorIndexOfOrgUrl);
            }
            // Constructor arguments follow the same eleven-column order used by the insert and
            // update adapters.
            final DomainEntity _item_1 = new DomainEntity(_tmpDomainPk,_tmpDomain,_tmpDisplayDomain,_tmpIsGoogleSignInEnabled,_tmpIsOrgV2Enabled,_tmpOrgV2LoginUrl,_tmpOrgV2LogoutUrl,_tmpOrgV2DefaultSsoUrl,_tmpUserEmail,_tmpUserName,_tmpOrgUrl);
            // put replaces the null placeholder for this key with the loaded domain; if two rows
            // shared a domainPk, the later row would overwrite the earlier one.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Does for users what the domain helper does for domains, but keyed by each user's domainFk:
  // every UserEntity row whose domainFk is among the map's keys is loaded and stored under that
  // key. Because the map holds one value per key, a domain with several users ends up with only
  // one of them, the one read last; with users 3 and 5 both on domain 7, whichever comes later in
  // the unordered result replaces the other.
  private void __fetchRelationshipUserEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityUserEntity(
      @NonNull final LongSparseArray<UserEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-parameter split as in the domain helper: RelationUtil runs this method on each
    // chunk of keys and merges the results back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipUserEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityUserEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The WHERE clause matches on domainFk, the user-side link, while the callers fill the map
    // keys from DomainEntity.domainPk values.
    _stringBuilder.append("SELECT `userPk`,`accountId`,`userId`,`userDetail`,`userProperties`,`accountDetail`,`userDomain`,`userEmail`,`userType`,`aTok`,`notificationsRegistrationKey`,`ssoUserName`,`isRegisteredForPush`,`notificationConfigChangeVersion`,`isCurrentUser`,`irisId`,`pipeId`,`customTranslations`,`workspaces`,`domainFk`,`configuration`,`isOccasionalAgent`,`isDayPassConsumed`,`mainProjectFcmToken`,`mainProjectPipeId` FROM `UserEntity` WHERE `domainFk` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // acquire takes the query from Room's shared pool, sized for exactly _argCount bound
    // arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // domainFk sits at index 19 of the SELECT list, but it is found by name here; a missing
      // column returns early with all placeholders still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "domainFk");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserPk = 0;
      final int _cursorIndexOfAccountId = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfUserDetail = 3;
      final int _cursorIndexOfUserProperties = 4;
      final int _cursorIndexOfAccountDetail = 5;
      final int _cursorIndexOfUserDomain = 6;
      final int _cursorIndexOfUserEmail = 7;
      final int _cursorIndexOfUserType = 8;
      final int _cursorIndexOfATok = 9;
      final int _cursorIndexOfNotificationsRegistrationKey = 10;
      final int _cursorIndexOfSsoUserName = 11;
      final int _cursorIndexOfIsRegisteredForPush = 12;
      final int _cursorIndexOfNotificationConfigChangeVersion = 13;
      final int _cursorIndexOfIsCurrentUser = 14;
      final int _cursorIndexOfIrisId = 15;
      final int _cursorIndexOfPipeId = 16;
      final int _cursorIndexOfCustomTranslations = 17;
      final int _cursorIndexOfWorkspaces = 18;
      final int _cursorIndexOfDomainFk = 19;
      final int _cursorIndexOfConfiguration = 20;
      final int _cursorIndexOfIsOccasionalAgent = 21;
      final int _cursorIndexOfIsDayPassConsumed = 22;
      final int _cursorIndexOfMainProjectFcmToken = 23;
      final int _cursorIndexOfMainProjectPipeId = 24;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // domainFk is read as a primitive long without a NULL check, matching how it is always
        // bound as a number on insert and update.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows whose domainFk was not one of the requested keys; with the IN clause above
        // this only guards the put.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final Long _tmpUserPk;
          if (_cursor.isNull(_cursorIndexOfUserPk)) {
            _tmpUserPk = null;
          } else {
            _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
          }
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
          final Integer _tmpNotificationConfigChangeVersion;
          if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
            _tmpNotificationConfigChangeVersion = null;
          } else {
            _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
          }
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
          final long _tmpDomainFk;
          _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
          final String _tmpConfiguration;
          if (_cursor.isNull(_cursorIndexOfConfiguration)) {
            _tmpConfiguration = null;
          } else {
            _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
          }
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
          // Constructor arguments follow the twenty-five-column order used throughout this class.
          _item_1 = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
          // For a key already filled by an earlier row, put overwrites it, so only one user per
          // domain survives.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Blocking insert that returns the new row id; unlike the suspending methods it runs on whatever
  // thread calls it, so the caller chooses the thread.
  @Override
  public long insertDomain(@NonNull final DomainEntity domain) {
    // Rejects a blocking call made while the database is inside a suspending transaction started
    // by withTransaction, instead of mixing that transaction with the one begun below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT turns a key or constraint clash into an exception here, which skips
      // setTransactionSuccessful so endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfDomainEntity.insertAndReturnId(domain);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first; after any exception
      // it rolls back.
      __db.endTransaction();
    }
  }

  // Suspending insert of one user row that resumes with the row id; the work runs through
  // CoroutinesRoom.execute and is wrapped in its own transaction.
  @Override
  public Object insertUser(@NonNull final UserEntity user,
      @NonNull final Continuation<? super Long> $completion) {
    // true selects the database's transaction dispatcher; when the calling coroutine is already
    // inside a Room transaction, execute runs the callable directly instead of switching threads,
    // which lets the compound methods below call it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned id is the SQLite row id of the new row; a clash aborts the insert with an
          // exception and no id is returned.
          final Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default body that UserDao declares for this method, reached through
  // UserDao.DefaultImpls, inside one withTransaction block, so every DAO call that body makes
  // commits or rolls back together.
  @Override
  public Object insertUserAndUpdateCurrentUserState(@NonNull final UserEntity user,
      @NonNull final DomainEntity domain,
      @NonNull final Continuation<? super Long> $completion) {
            // Passing UserDao_Impl.this lets the default body call back into the methods of this
            // class; those methods detect the open transaction and join it rather than starting
            // separate ones.
            return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
                return UserDao.DefaultImpls.insertUserAndUpdateCurrentUserState(UserDao_Impl.this, user, domain, __cont);
            }, $completion);
  }

  // Same wrapping for the default switchCurrentUser body with the chosen userPk, so whatever flag
  // changes it makes become visible together or not at all.
  @Override
  public Object switchCurrentUser(final long currentUserPk,
      @NonNull final Continuation<? super Unit> $completion) {
            // Observers of UserEntity, such as the stream from getCurrentUserStream, are notified
            // once this transaction ends rather than after each inner statement.
            return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
                return UserDao.DefaultImpls.switchCurrentUser(UserDao_Impl.this, currentUserPk, __cont);
            }, $completion);
  }

  // Sets isDayPassConsumed on every current-user row, binding true as 1 and false as 0.
  @Override
  public Object updateCurrentUserDayPassConsumed(final boolean isDayPassConsumed,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins and released in the
        // outer finally, so it returns to its shared slot even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserDayPassConsumed.acquire();
        int _argIndex = 1;
        // The boolean parameter becomes 1 or 0, the same encoding the insert adapter uses for this
        // column.
        final int _tmp = isDayPassConsumed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed; the count is ignored, so
            // callers cannot tell whether any current-user row existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCurrentUserDayPassConsumed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores the given token in mainProjectFcmToken on every row flagged as current user; with no
  // flagged row nothing changes.
  @Override
  public Object updateCurrentUserFcmToken(final String mainProjectFcmToken,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserFcmToken.acquire();
        int _argIndex = 1;
        // The token is bound with bindString, with no NULL branch as the adapters have.
        _stmt.bindString(_argIndex, mainProjectFcmToken);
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
          __preparedStmtOfUpdateCurrentUserFcmToken.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores irisId on the current-user rows, following the same acquire, bind, transaction and
  // release order as updateCurrentUserDayPassConsumed.
  @Override
  public Object updateCurrentUserIrisID(final String irisId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserIrisID.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, irisId);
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
          __preparedStmtOfUpdateCurrentUserIrisID.release(_stmt);
        }
      }
    }, $completion);
  }

  // isOccasionalAgent is bound as 1 or 0 and applied to every row flagged isCurrentUser = 1.
  @Override
  public Object updateCurrentUserIsOccasionalAgent(final boolean isOccasionalAgent,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserIsOccasionalAgent.acquire();
        int _argIndex = 1;
        final int _tmp = isOccasionalAgent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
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
          __preparedStmtOfUpdateCurrentUserIsOccasionalAgent.release(_stmt);
        }
      }
    }, $completion);
  }

  // Updates the version counter on the current-user rows; the readers get it back with getInt.
  @Override
  public Object updateCurrentUserNotificationConfigChangeVersion(
      final int notificationConfigChangeVersion,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserNotificationConfigChangeVersion.acquire();
        int _argIndex = 1;
        // bindLong widens the int parameter, so any int value is stored unchanged.
        _stmt.bindLong(_argIndex, notificationConfigChangeVersion);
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
          __preparedStmtOfUpdateCurrentUserNotificationConfigChangeVersion.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes mainProjectPipeId on the current-user rows; the separate pipeId column keeps its old
  // value.
  @Override
  public Object updateCurrentUserPipeID(final String pipeId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserPipeID.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, pipeId);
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
          __preparedStmtOfUpdateCurrentUserPipeID.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores ssoUserName on the current-user rows with the same statement lifecycle as the other
  // flag-based updates.
  @Override
  public Object updateCurrentUserSSOUserName(final String ssoUserName,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUserSSOUserName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, ssoUserName);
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
          __preparedStmtOfUpdateCurrentUserSSOUserName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Rewrites the whole DomainEntity row matched by the entity's domainPk inside a transaction; an
  // entity with no stored row, or with a null domainPk, changes nothing.
  @Override
  public Object updateDomain(@NonNull final DomainEntity domain,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the changed-row count, which is dropped here, so a missed row gives no
          // signal to the caller.
          __updateAdapterOfDomainEntity.handle(domain);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the stored user matched by userPk, including isCurrentUser and
  // domainFk, inside a transaction.
  @Override
  public Object updateUser(@NonNull final UserEntity user,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count from handle is not returned, so updating a user that is not
          // stored is silent.
          __updateAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default updateUserAndDomain body inside withTransaction, so the user and domain
  // writes it performs are committed together or rolled back together.
  @Override
  public Object updateUserAndDomain(@NonNull final UserAndDomainPOJO userAndDomain,
      @NonNull final Continuation<? super Unit> $completion) {
            return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
                return UserDao.DefaultImpls.updateUserAndDomain(UserDao_Impl.this, userAndDomain, __cont);
            }, $completion);
  }

  // Changes mainProjectFcmToken for the row with the given userPk, whether or not that row is the
  // current user.
  @Override
  public Object updateUserFcmToken(final String mainProjectFcmToken, final long userPk,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserFcmToken.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, mainProjectFcmToken);
        // Placeholder 2 is the WHERE userPk; binding follows the statement text, value first and
        // key second.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userPk);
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
          __preparedStmtOfUpdateUserFcmToken.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes mainProjectPipeId for the row with the given userPk; a userPk with no row changes
  // nothing.
  @Override
  public Object updateUserPipeID(final String pipeId, final long userPk,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPipeID.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, pipeId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userPk);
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
          __preparedStmtOfUpdateUserPipeID.release(_stmt);
        }
      }
    }, $completion);
  }

  // Applies the row update to each list entry in turn inside one transaction, so an exception on
  // any entry also rolls back the entries already updated; an empty list commits without changes.
  @Override
  public Object updateUsers(@NonNull final List<UserEntity> users,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the same update statement once per entity, using each
          // entity's own userPk in the WHERE clause.
          __updateAdapterOfUserEntity.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row flagged isCurrentUser = 1 and binds nothing; getCurrentUserStream then emits
  // null until some row is flagged again.
  @Override
  public Object deleteCurrentUser(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing to bind before the try, but acquire and release still pair up so the shared
        // statement is returned.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrentUser.acquire();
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
          __preparedStmtOfDeleteCurrentUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the DomainEntity row with the given domainPk in a transaction; the SQL touches no
  // UserEntity rows directly.
  @Override
  public Object deleteDomainForPK(final long domainPk,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDomainForPK.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, domainPk);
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
          __preparedStmtOfDeleteDomainForPK.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes one user by userPk; if that row was the current user, no other row is flagged in its
  // place by this method.
  @Override
  public Object deleteUser(final long userPk,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userPk);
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
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the current-user query once on collection and again each time Room
  // reports the UserEntity table changed, emitting the first flagged row or null when none is
  // flagged.
  @Override
  public Flow<UserEntity> getCurrentUserStream() {
    // LIMIT 1 without ORDER BY means that with several flagged rows the one emitted is whichever
    // SQLite returns first.
    final String _sql = "SELECT * FROM UserEntity WHERE isCurrentUser = 1 LIMIT 1";
    // The query is acquired once, outside the Callable, and reused for every emission, which is
    // why it is released in finalize instead of after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction around each read; the table array names what the flow observes,
    // so a change to DomainEntity alone does not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UserEntity"}, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the relation helpers, these lookups go by name and throw
          // IllegalArgumentException when a column is missing from the SELECT * result.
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
          // Only the first row is read; the cursor is closed in the finally either way.
          if(_cursor.moveToFirst()) {
            final Long _tmpUserPk;
            if (_cursor.isNull(_cursorIndexOfUserPk)) {
              _tmpUserPk = null;
            } else {
              _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
            }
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
            // Reads the three-state isRegisteredForPush: NULL stays null, 0 becomes false and any
            // other number becomes true.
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
            final Integer _tmpNotificationConfigChangeVersion;
            if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
              _tmpNotificationConfigChangeVersion = null;
            } else {
              _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
            }
            // isCurrentUser is read back as a boolean; for rows from this query it is non-zero,
            // since the WHERE clause requires 1.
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
            final long _tmpDomainFk;
            // domainFk is read with getLong and no NULL check, as on every other read in this
            // class.
            _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
            final String _tmpConfiguration;
            if (_cursor.isNull(_cursorIndexOfConfiguration)) {
              _tmpConfiguration = null;
            } else {
              _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
            }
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
            _result = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
          } else {
            // An empty result leaves _result null, and the flow emits that null as is.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable is garbage collected, after the flow can
      // no longer run it; releasing it after each run would let the pooled query be handed to
      // another caller while this flow still uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the current user and its domain in one transaction: the flagged row is read first, its
  // domainFk drives a second query through the domain helper, and the pair is built in memory.
  // Resumes with null when no row is flagged, and with a pair whose domain is null when no
  // DomainEntity has that domainPk.
  @Override
  public Object getCurrentUserAndDomain(
      @NonNull final Continuation<? super UserAndDomainPOJO> $completion) {
    // The same current-user SQL as getCurrentUserStream, so both pick the same row when several
    // are flagged, as long as SQLite returns them in the same order.
    final String _sql = "SELECT * FROM UserEntity WHERE isCurrentUser = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to execute, which cancels it when the calling coroutine is cancelled; the
    // queries themselves are started with a null signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the read on the transaction dispatcher, matching the explicit transaction opened
    // inside, because the domain query must see the same data as the user query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserAndDomainPOJO>() {
      @Override
      @Nullable
      public UserAndDomainPOJO call() throws Exception {
        // The transaction spans both queries, so a write between them cannot pair a user with a
        // domain row that has already been changed or deleted.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy the result into memory in cases where the cursor window cannot
          // hold all of it, because this cursor is walked twice: once to collect keys and again to
          // build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            // Each row's domainFk is entered with a null placeholder; LIMIT 1 allows at most one
            // key, but the loop handles any row count the same way.
            final LongSparseArray<DomainEntity> _collectionDomain = new LongSparseArray<DomainEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfDomainFk);
              _collectionDomain.put(_tmpKey, null);
            }
            // Rewinds to before the first row after the key loop left the cursor past the end; the
            // moveToFirst below repositions on its own as well.
            _cursor.moveToPosition(-1);
            // Replaces the null placeholders with loaded domains where a matching domainPk exists;
            // keys with no domain row keep null.
            __fetchRelationshipDomainEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityDomainEntity(_collectionDomain);
            final UserAndDomainPOJO _result;
            // No flagged user means a null result rather than a pair of nulls.
            if(_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final Long _tmpUserPk;
              if (_cursor.isNull(_cursorIndexOfUserPk)) {
                _tmpUserPk = null;
              } else {
                _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
              }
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
              final Integer _tmpNotificationConfigChangeVersion;
              if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
                _tmpNotificationConfigChangeVersion = null;
              } else {
                _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
              }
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
              final long _tmpDomainFk;
              _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
              final String _tmpConfiguration;
              if (_cursor.isNull(_cursorIndexOfConfiguration)) {
                _tmpConfiguration = null;
              } else {
                _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
              }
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
              _tmpUser = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
              final DomainEntity _tmpDomain;
              final long _tmpKey_1;
              // domainFk is read a second time as the lookup key; it is the same value that was
              // collected into the map.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfDomainFk);
              // get returns null when the helper found no DomainEntity for this key, so the result
              // can hold a user with a null domain.
              _tmpDomain = _collectionDomain.get(_tmpKey_1);
              _result = new UserAndDomainPOJO(_tmpUser,_tmpDomain);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built; the reads change nothing, so
            // commit or rollback differ only in ending the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction even if reading threw, releasing it before the exception reaches
          // the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads every UserEntity row into a list in whatever order SQLite returns them, with no
  // transaction; an empty table gives an empty list, never null.
  @Override
  public Object getAllUsers(@NonNull final Continuation<? super List<UserEntity>> $completion) {
    final String _sql = "SELECT * FROM UserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects the query dispatcher, since this single SELECT needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // getCount sizes the list to the row count up front; the loop then adds one entity per
          // row.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final Long _tmpUserPk;
            if (_cursor.isNull(_cursorIndexOfUserPk)) {
              _tmpUserPk = null;
            } else {
              _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
            }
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
            final Integer _tmpNotificationConfigChangeVersion;
            if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
              _tmpNotificationConfigChangeVersion = null;
            } else {
              _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
            }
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
            final long _tmpDomainFk;
            _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
            final String _tmpConfiguration;
            if (_cursor.isNull(_cursorIndexOfConfiguration)) {
              _tmpConfiguration = null;
            } else {
              _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
            }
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
            _item = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every userPk in table order without building entities; an empty table gives an empty
  // list.
  @Override
  public Object getAllUsersPK(@NonNull final Continuation<? super List<Long>> $completion) {
    // Only one column is selected, so the value is read by index 0 with no name lookup.
    final String _sql = "SELECT userPk FROM UserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from getCount, and one Long is added per row.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item;
            // Read with getLong and no NULL check, then boxed into the list.
            _item = _cursor.getLong(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the newest DomainEntity whose domain equals the argument, newest meaning largest
  // domainPk: with rows 2 and 9 both holding the same domain, row 9 is returned. No match resumes
  // with null.
  @Override
  public Object getDomainForDomain(final String activeDomainUrl,
      @NonNull final Continuation<? super DomainEntity> $completion) {
    // ORDER BY domainPk DESC with LIMIT 1 makes the choice deterministic when several rows share
    // the same domain value.
    final String _sql = "SELECT * FROM DomainEntity WHERE DomainEntity.domain = ? ORDER BY DomainEntity.domainPk DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before execute, and the query is released in the finally after
    // its single run.
    _statement.bindString(_argIndex, activeDomainUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DomainEntity>() {
      @Override
      @Nullable
      public DomainEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDomainPk = CursorUtil.getColumnIndexOrThrow(_cursor, "domainPk");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfDisplayDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDomain");
          final int _cursorIndexOfIsGoogleSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleSignInEnabled");
          final int _cursorIndexOfIsOrgV2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgV2Enabled");
          final int _cursorIndexOfOrgV2LoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LoginUrl");
          final int _cursorIndexOfOrgV2LogoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LogoutUrl");
          final int _cursorIndexOfOrgV2DefaultSsoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2DefaultSsoUrl");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfOrgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUrl");
          final DomainEntity _result;
          // Only the first and only row is read; an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            final Long _tmpDomainPk;
            if (_cursor.isNull(_cursorIndexOfDomainPk)) {
              _tmpDomainPk = null;
            } else {
              _tmpDomainPk = _cursor.getLong(_cursorIndexOfDomainPk);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpDisplayDomain;
            if (_cursor.isNull(_cursorIndexOfDisplayDomain)) {
              _tmpDisplayDomain = null;
            } else {
              _tmpDisplayDomain = _cursor.getString(_cursorIndexOfDisplayDomain);
            }
            final boolean _tmpIsGoogleSignInEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGoogleSignInEnabled);
            _tmpIsGoogleSignInEnabled = _tmp != 0;
            final boolean _tmpIsOrgV2Enabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrgV2Enabled);
            _tmpIsOrgV2Enabled = _tmp_1 != 0;
            final String _tmpOrgV2LoginUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2LoginUrl)) {
              _tmpOrgV2LoginUrl = null;
            } else {
              _tmpOrgV2LoginUrl = _cursor.getString(_cursorIndexOfOrgV2LoginUrl);
            }
            final String _tmpOrgV2LogoutUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2LogoutUrl)) {
              _tmpOrgV2LogoutUrl = null;
            } else {
              _tmpOrgV2LogoutUrl = _cursor.getString(_cursorIndexOfOrgV2LogoutUrl);
            }
            final String _tmpOrgV2DefaultSsoUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2DefaultSsoUrl)) {
              _tmpOrgV2DefaultSsoUrl = null;
            } else {
              _tmpOrgV2DefaultSsoUrl = _cursor.getString(_cursorIndexOfOrgV2DefaultSsoUrl);
            }
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpOrgUrl;
            if (_cursor.isNull(_cursorIndexOfOrgUrl)) {
              _tmpOrgUrl = null;
            } else {
              _tmpOrgUrl = _cursor.getString(_cursorIndexOfOrgUrl);
            }
            _result = new DomainEntity(_tmpDomainPk,_tmpDomain,_tmpDisplayDomain,_tmpIsGoogleSignInEnabled,_tmpIsOrgV2Enabled,_tmpOrgV2LoginUrl,_tmpOrgV2LogoutUrl,_tmpOrgV2DefaultSsoUrl,_tmpUserEmail,_tmpUserName,_tmpOrgUrl);
          } else {
            // No domain row with that value resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one DomainEntity by primary key; the parameter is named after a user's domainFk but
  // is matched against domainPk, and a key with no row resumes with null.
  @Override
  public Object getDomainForPk(final long userDomainFk,
      @NonNull final Continuation<? super DomainEntity> $completion) {
    // No LIMIT is needed, since domainPk selects at most one row when it is the table's primary
    // key; only the first row is read either way.
    final String _sql = "SELECT * FROM DomainEntity WHERE DomainEntity.domainPk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userDomainFk);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects the query dispatcher; a single lookup needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DomainEntity>() {
      @Override
      @Nullable
      public DomainEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDomainPk = CursorUtil.getColumnIndexOrThrow(_cursor, "domainPk");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfDisplayDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDomain");
          final int _cursorIndexOfIsGoogleSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleSignInEnabled");
          final int _cursorIndexOfIsOrgV2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgV2Enabled");
          final int _cursorIndexOfOrgV2LoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LoginUrl");
          final int _cursorIndexOfOrgV2LogoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LogoutUrl");
          final int _cursorIndexOfOrgV2DefaultSsoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2DefaultSsoUrl");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfOrgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUrl");
          final DomainEntity _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpDomainPk;
            if (_cursor.isNull(_cursorIndexOfDomainPk)) {
              _tmpDomainPk = null;
            } else {
              _tmpDomainPk = _cursor.getLong(_cursorIndexOfDomainPk);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final String _tmpDisplayDomain;
            if (_cursor.isNull(_cursorIndexOfDisplayDomain)) {
              _tmpDisplayDomain = null;
            } else {
              _tmpDisplayDomain = _cursor.getString(_cursorIndexOfDisplayDomain);
            }
            final boolean _tmpIsGoogleSignInEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGoogleSignInEnabled);
            _tmpIsGoogleSignInEnabled = _tmp != 0;
            final boolean _tmpIsOrgV2Enabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrgV2Enabled);
            _tmpIsOrgV2Enabled = _tmp_1 != 0;
            final String _tmpOrgV2LoginUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2LoginUrl)) {
              _tmpOrgV2LoginUrl = null;
            } else {
              _tmpOrgV2LoginUrl = _cursor.getString(_cursorIndexOfOrgV2LoginUrl);
            }
            final String _tmpOrgV2LogoutUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2LogoutUrl)) {
              _tmpOrgV2LogoutUrl = null;
            } else {
              _tmpOrgV2LogoutUrl = _cursor.getString(_cursorIndexOfOrgV2LogoutUrl);
            }
            final String _tmpOrgV2DefaultSsoUrl;
            if (_cursor.isNull(_cursorIndexOfOrgV2DefaultSsoUrl)) {
              _tmpOrgV2DefaultSsoUrl = null;
            } else {
              _tmpOrgV2DefaultSsoUrl = _cursor.getString(_cursorIndexOfOrgV2DefaultSsoUrl);
            }
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpOrgUrl;
            if (_cursor.isNull(_cursorIndexOfOrgUrl)) {
              _tmpOrgUrl = null;
            } else {
              _tmpOrgUrl = _cursor.getString(_cursorIndexOfOrgUrl);
            }
            _result = new DomainEntity(_tmpDomainPk,_tmpDomain,_tmpDisplayDomain,_tmpIsGoogleSignInEnabled,_tmpIsOrgV2Enabled,_tmpOrgV2LoginUrl,_tmpOrgV2LogoutUrl,_tmpOrgV2DefaultSsoUrl,_tmpUserEmail,_tmpUserName,_tmpOrgUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Picks the newest domain row for a domain value as getDomainForDomain does, then loads a user
  // linked to it through domainFk and pairs them. With no matching domain it resumes with null;
  // with a domain but no user the pair holds a null user; with several users on that domain the
  // user helper keeps only one of them.
  @Override
  public Object getDomainWithUserForDomain(final String activeDomainUrl,
      @NonNull final Continuation<? super DomainAndUserPOJO> $completion) {
    // Same newest-first selection as getDomainForDomain, so both methods agree on which row a
    // domain value means.
    final String _sql = "SELECT * FROM DomainEntity WHERE DomainEntity.domain = ? ORDER BY DomainEntity.domainPk DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, activeDomainUrl);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true selects the transaction dispatcher, matching the transaction opened inside for the two
    // queries.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DomainAndUserPOJO>() {
      @Override
      @Nullable
      public DomainAndUserPOJO call() throws Exception {
        __db.beginTransaction();
        try {
          // Copy requested for the same reason as in getCurrentUserAndDomain: the cursor is read
          // once for keys and again for the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDomainPk = CursorUtil.getColumnIndexOrThrow(_cursor, "domainPk");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
            final int _cursorIndexOfDisplayDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDomain");
            final int _cursorIndexOfIsGoogleSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleSignInEnabled");
            final int _cursorIndexOfIsOrgV2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgV2Enabled");
            final int _cursorIndexOfOrgV2LoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LoginUrl");
            final int _cursorIndexOfOrgV2LogoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LogoutUrl");
            final int _cursorIndexOfOrgV2DefaultSsoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2DefaultSsoUrl");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOrgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUrl");
            // Keys here are domainPk values; the user helper matches them against
            // UserEntity.domainFk.
            final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // A NULL domainPk is skipped, since no user row can be linked to it.
              if (_cursor.isNull(_cursorIndexOfDomainPk)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfDomainPk);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
            }
            // Rewinds after the key loop; the moveToFirst that follows repositions as well.
            _cursor.moveToPosition(-1);
            // Loads at most one user per domainPk key inside the same transaction; keys with no
            // linked user keep null.
            __fetchRelationshipUserEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityUserEntity(_collectionUser);
            final DomainAndUserPOJO _result;
            if(_cursor.moveToFirst()) {
              final DomainEntity _tmpDomain;
              final Long _tmpDomainPk;
              if (_cursor.isNull(_cursorIndexOfDomainPk)) {
                _tmpDomainPk = null;
              } else {
                _tmpDomainPk = _cursor.getLong(_cursorIndexOfDomainPk);
              }
              final String _tmpDomain_1;
              if (_cursor.isNull(_cursorIndexOfDomain)) {
                _tmpDomain_1 = null;
              } else {
                _tmpDomain_1 = _cursor.getString(_cursorIndexOfDomain);
              }
              final String _tmpDisplayDomain;
              if (_cursor.isNull(_cursorIndexOfDisplayDomain)) {
                _tmpDisplayDomain = null;
              } else {
                _tmpDisplayDomain = _cursor.getString(_cursorIndexOfDisplayDomain);
              }
              final boolean _tmpIsGoogleSignInEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsGoogleSignInEnabled);
              _tmpIsGoogleSignInEnabled = _tmp != 0;
              final boolean _tmpIsOrgV2Enabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrgV2Enabled);
              _tmpIsOrgV2Enabled = _tmp_1 != 0;
              final String _tmpOrgV2LoginUrl;
              if (_cursor.isNull(_cursorIndexOfOrgV2LoginUrl)) {
                _tmpOrgV2LoginUrl = null;
              } else {
                _tmpOrgV2LoginUrl = _cursor.getString(_cursorIndexOfOrgV2LoginUrl);
              }
              final String _tmpOrgV2LogoutUrl;
              if (_cursor.isNull(_cursorIndexOfOrgV2LogoutUrl)) {
                _tmpOrgV2LogoutUrl = null;
              } else {
                _tmpOrgV2LogoutUrl = _cursor.getString(_cursorIndexOfOrgV2LogoutUrl);
              }
              final String _tmpOrgV2DefaultSsoUrl;
              if (_cursor.isNull(_cursorIndexOfOrgV2DefaultSsoUrl)) {
                _tmpOrgV2DefaultSsoUrl = null;
              } else {
                _tmpOrgV2DefaultSsoUrl = _cursor.getString(_cursorIndexOfOrgV2DefaultSsoUrl);
              }
              final String _tmpUserEmail;
              if (_cursor.isNull(_cursorIndexOfUserEmail)) {
                _tmpUserEmail = null;
              } else {
                _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              final String _tmpOrgUrl;
              if (_cursor.isNull(_cursorIndexOfOrgUrl)) {
                _tmpOrgUrl = null;
              } else {
                _tmpOrgUrl = _cursor.getString(_cursorIndexOfOrgUrl);
              }
              _tmpDomain = new DomainEntity(_tmpDomainPk,_tmpDomain_1,_tmpDisplayDomain,_tmpIsGoogleSignInEnabled,_tmpIsOrgV2Enabled,_tmpOrgV2LoginUrl,_tmpOrgV2LogoutUrl,_tmpOrgV2DefaultSsoUrl,_tmpUserEmail,_tmpUserName,_tmpOrgUrl);
              final UserEntity _tmpUser;
              final Long _tmpKey_1;
              // domainPk is re-read as the lookup key; when it is NULL the user stays null without
              // a map lookup.
              if (_cursor.isNull(_cursorIndexOfDomainPk)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfDomainPk);
              }
              if (_tmpKey_1 != null) {
                _tmpUser = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUser = null;
              }
              // The pair holds the domain first and the user second, the reverse of
              // UserAndDomainPOJO.
              _result = new DomainAndUserPOJO(_tmpDomain,_tmpUser);
            } else {
              _result = null;
            }
            // Marked successful only once the pair is built; the reads change nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every DomainEntity row, each paired with at most one user whose domainFk equals its
  // domainPk, all read in one transaction; domains without users get a null user, and a domain
  // with several users gets only the one the helper kept.
  @Override
  public Object getAllDomainsWithUser(
      @NonNull final Continuation<? super List<DomainAndUserPOJO>> $completion) {
    final String _sql = "SELECT * FROM DomainEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Transaction dispatcher plus an explicit transaction, so the domain list and the user lookup
    // see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DomainAndUserPOJO>>() {
      @Override
      @NonNull
      public List<DomainAndUserPOJO> call() throws Exception {
        __db.beginTransaction();
        try {
          // Copy requested because the cursor is walked twice, once for keys and once for results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDomainPk = CursorUtil.getColumnIndexOrThrow(_cursor, "domainPk");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
            final int _cursorIndexOfDisplayDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "displayDomain");
            final int _cursorIndexOfIsGoogleSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleSignInEnabled");
            final int _cursorIndexOfIsOrgV2Enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgV2Enabled");
            final int _cursorIndexOfOrgV2LoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LoginUrl");
            final int _cursorIndexOfOrgV2LogoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2LogoutUrl");
            final int _cursorIndexOfOrgV2DefaultSsoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgV2DefaultSsoUrl");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOrgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUrl");
            // One entry per distinct domainPk; duplicates, if any, collapse into a single key.
            final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfDomainPk)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfDomainPk);
              }
              if (_tmpKey != null) {
                _collectionUser.put(_tmpKey, null);
              }
            }
            // This rewind is required: the second loop uses moveToNext, which would return false
            // at once if the cursor were still past the last row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipUserEntityAsfreshserviceLibrariesUserDataDatasourceLocalDbEntityUserEntity(_collectionUser);
            // Sized from getCount; one pair is added per domain row, including domains with no
            // user.
            final List<DomainAndUserPOJO> _result = new ArrayList<DomainAndUserPOJO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DomainAndUserPOJO _item;
              final DomainEntity _tmpDomain;
              final Long _tmpDomainPk;
              if (_cursor.isNull(_cursorIndexOfDomainPk)) {
                _tmpDomainPk = null;
              } else {
                _tmpDomainPk = _cursor.getLong(_cursorIndexOfDomainPk);
              }
              final String _tmpDomain_1;
              if (_cursor.isNull(_cursorIndexOfDomain)) {
                _tmpDomain_1 = null;
              } else {
                _tmpDomain_1 = _cursor.getString(_cursorIndexOfDomain);
              }
              final String _tmpDisplayDomain;
              if (_cursor.isNull(_cursorIndexOfDisplayDomain)) {
                _tmpDisplayDomain = null;
              } else {
                _tmpDisplayDomain = _cursor.getString(_cursorIndexOfDisplayDomain);
              }
              final boolean _tmpIsGoogleSignInEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsGoogleSignInEnabled);
              _tmpIsGoogleSignInEnabled = _tmp != 0;
              final boolean _tmpIsOrgV2Enabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOrgV2Enabled);
              _tmpIsOrgV2Enabled = _tmp_1 != 0;
              final String _tmpOrgV2LoginUrl;
              if (_cursor.isNull(_cursorIndexOfOrgV2LoginUrl)) {
                _tmpOrgV2LoginUrl = null;
              } else {
                _tmpOrgV2LoginUrl = _cursor.getString(_cursorIndexOfOrgV2LoginUrl);
              }
              final String _tmpOrgV2LogoutUrl;
              if (_cursor.isNull(_cursorIndexOfOrgV2LogoutUrl)) {
                _tmpOrgV2LogoutUrl = null;
              } else {
                _tmpOrgV2LogoutUrl = _cursor.getString(_cursorIndexOfOrgV2LogoutUrl);
              }
              final String _tmpOrgV2DefaultSsoUrl;
              if (_cursor.isNull(_cursorIndexOfOrgV2DefaultSsoUrl)) {
                _tmpOrgV2DefaultSsoUrl = null;
              } else {
                _tmpOrgV2DefaultSsoUrl = _cursor.getString(_cursorIndexOfOrgV2DefaultSsoUrl);
              }
              final String _tmpUserEmail;
              if (_cursor.isNull(_cursorIndexOfUserEmail)) {
                _tmpUserEmail = null;
              } else {
                _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              final String _tmpOrgUrl;
              if (_cursor.isNull(_cursorIndexOfOrgUrl)) {
                _tmpOrgUrl = null;
              } else {
                _tmpOrgUrl = _cursor.getString(_cursorIndexOfOrgUrl);
              }
              _tmpDomain = new DomainEntity(_tmpDomainPk,_tmpDomain_1,_tmpDisplayDomain,_tmpIsGoogleSignInEnabled,_tmpIsOrgV2Enabled,_tmpOrgV2LoginUrl,_tmpOrgV2LogoutUrl,_tmpOrgV2DefaultSsoUrl,_tmpUserEmail,_tmpUserName,_tmpOrgUrl);
              final UserEntity _tmpUser;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfDomainPk)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfDomainPk);
              }
              if (_tmpKey_1 != null) {
                _tmpUser = _collectionUser.get(_tmpKey_1);
              } else {
                _tmpUser = null;
              }
              // Each domain row produces exactly one pair, so the list length equals the number of
              // domain rows.
              _item = new DomainAndUserPOJO(_tmpDomain,_tmpUser);
              _result.add(_item);
            }
            // Success is marked only after every row has been turned into a pair.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the first UserEntity whose accountId equals the argument, or null when none matches;
  // the SQL has no LIMIT or ORDER BY, so with several rows for one account the one returned is
  // whichever SQLite yields first.
  @Override
  public Object getUserForAccount(final String userAcc,
      @NonNull final Continuation<? super UserEntity> $completion) {
    // All matching rows are fetched, but only the first is read before the cursor is closed.
    final String _sql = "SELECT * FROM UserEntity WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userAcc);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects the query dispatcher; this single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Reads only the first row; later matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final Long _tmpUserPk;
            if (_cursor.isNull(_cursorIndexOfUserPk)) {
              _tmpUserPk = null;
            } else {
              _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
            }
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
            final Integer _tmpNotificationConfigChangeVersion;
            if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
              _tmpNotificationConfigChangeVersion = null;
            } else {
              _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
            }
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
            final long _tmpDomainFk;
            _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
            final String _tmpConfiguration;
            if (_cursor.isNull(_cursorIndexOfConfiguration)) {
              _tmpConfiguration = null;
            } else {
              _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
            }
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
            _result = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
          } else {
            // No user for that account resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads one user by userPk; LIMIT 1 stops after the first match, and a key with no row resumes
  // with null.
  @Override
  public Object getUserForPk(final long pk,
      @NonNull final Continuation<? super UserEntity> $completion) {
    // The key is bound as a long at the single placeholder.
    final String _sql = "SELECT * FROM UserEntity WHERE userPk = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pk);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects the query dispatcher; a keyed lookup needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          if(_cursor.moveToFirst()) {
            final Long _tmpUserPk;
            if (_cursor.isNull(_cursorIndexOfUserPk)) {
              _tmpUserPk = null;
            } else {
              _tmpUserPk = _cursor.getLong(_cursorIndexOfUserPk);
            }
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
            final Integer _tmpNotificationConfigChangeVersion;
            if (_cursor.isNull(_cursorIndexOfNotificationConfigChangeVersion)) {
              _tmpNotificationConfigChangeVersion = null;
            } else {
              _tmpNotificationConfigChangeVersion = _cursor.getInt(_cursorIndexOfNotificationConfigChangeVersion);
            }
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
            final long _tmpDomainFk;
            _tmpDomainFk = _cursor.getLong(_cursorIndexOfDomainFk);
            final String _tmpConfiguration;
            if (_cursor.isNull(_cursorIndexOfConfiguration)) {
              _tmpConfiguration = null;
            } else {
              _tmpConfiguration = _cursor.getString(_cursorIndexOfConfiguration);
            }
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
            _result = new UserEntity(_tmpUserPk,_tmpAccountId,_tmpUserId,_tmpUserDetail,_tmpUserProperties,_tmpAccountDetail,_tmpUserDomain,_tmpUserEmail,_tmpUserType,_tmpATok,_tmpNotificationsRegistrationKey,_tmpSsoUserName,_tmpIsRegisteredForPush,_tmpNotificationConfigChangeVersion,_tmpIsCurrentUser,_tmpIrisId,_tmpPipeId,_tmpCustomTranslations,_tmpWorkspaces,_tmpDomainFk,_tmpConfiguration,_tmpIsOccasionalAgent,_tmpIsDayPassConsumed,_tmpMainProjectFcmToken,_tmpMainProjectPipeId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the rows whose userPk is not NULL, since COUNT of a column skips NULLs; an empty table
  // gives 0.
  @Override
  public Object getUsersCount(@NonNull final Continuation<? super Integer> $completion) {
    // COUNT(userPk) rather than COUNT(*), so only rows with a non-NULL userPk are counted.
    final String _sql = "SELECT COUNT(userPk) FROM UserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Read without a transaction on the query dispatcher.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY yields one row, so this branch is the one normally
          // taken.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no rows, returning 0 instead of null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
