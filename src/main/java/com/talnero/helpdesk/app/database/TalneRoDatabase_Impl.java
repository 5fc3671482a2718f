/*
 * Backs a Room database at schema version 15 with twelve entity tables, ten of which declare a
 * cascading foreign key to UserEntity or DomainEntity. createOpenHelper wires an anonymous
 * RoomOpenHelper.Delegate into the SQLite open helper. Room drives that delegate's hooks to
 * create, drop, validate and open the schema, and onOpen turns on foreign-key enforcement and
 * starts the InvalidationTracker that createInvalidationTracker builds over the same twelve table
 * names. clearAllTables empties those tables in one transaction and then compacts the file. The
 * eight DAO getters each build their implementation lazily, once per database instance, and
 * getRequiredTypeConverters pairs each DAO type with the converters that same implementation
 * needs.
 */
package com.talnero.helpdesk.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import talnero.features.change.data.datasource.local.db.dao.ChangeDao;
import talnero.features.change.data.datasource.local.db.dao.ChangeDao_Impl;
import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao;
import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao_Impl;
import talnero.libraries.user.data.datasource.local.db.dao.UserDao;
import talnero.libraries.user.data.datasource.local.db.dao.UserDao_Impl;

import app.database.dao.AgentDao;
import app.database.dao.AgentDaoImpl;
import app.database.dao.ListSettingsRepository;
import app.database.dao.StoreDao;
import app.database.dao.UserDao2;
import app.database.dao.UserDaoImpl;
import app.database.migration.DashboardDao;
import app.database.migration.FormTemplateDao;
import app.database.migration.FormTemplateDao_Impl;
import app.database.migration.NotificationDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema is held here as literal SQL and as TableInfo descriptions, so an entity change has to
 * be mirrored in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables together. If any one of them falls out of step, validation or clearing stops
 * matching the real tables.
 */
public final class TalneRoDatabase_Impl extends TalneRoDatabase {
    /**
     * Cached DAO implementations, each null until its getter first runs. They are volatile so that
     * the unlocked null check in a getter sees a fully constructed object published by another
     * thread, not a partly built one.
     */
    private volatile DashboardDao dashboardDao;
    private volatile FormTemplateDao formTemplateDao;
    private volatile ChangeDao changeDao;
    private volatile TicketSupportPortalDao ticketSupportPortalDao;
    /**
     * Filled only by getSettingsDao, which stores an AgentDaoImpl here.
     */
    private volatile AgentDao notificationDao;
    /**
     * Filled only by getTicketDao, which stores a UserDaoImpl here.
     */
    private volatile UserDao2 domainDao;
    /**
     * Filled only by getDomainDao, which stores a StoreDao here.
     */
    private volatile ListSettingsRepository settingsDao;
    private volatile UserDao userDao;

    /**
     * Builds the SQLite open helper from Room's DatabaseConfiguration. All schema handling is
     * packaged as the RoomOpenHelper callback below, and the configured factory then produces the
     * actual helper around it.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 15 is the schema version this code expects. When the file on disk holds a lower
        // version, Room looks for migrations supplied on the builder, because getAutoMigrations
        // supplies none. Otherwise it uses dropAllTables plus createAllTables, but only if
        // destructive migration was allowed, and it throws if it was not. The first hash string
        // passed at the end of this constructor call is the same one createAllTables writes into
        // room_master_table.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // UserEntity is created before DomainEntity even though domainFk references it;
                // SQLite resolves foreign-key targets when rows change, not when a table is
                // declared, so this order works. domainFk is NOT NULL, so every user row needs an
                // existing domain while enforcement is on. Deleting a domain cascades to its users
                // and, through their userPk, to every table keyed by userFk. isOccasionalAgent and
                // isDayPassConsumed get DEFAULT 0, which onValidateSchema expects as the string
                // "0".
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userPk` INTEGER PRIMARY KEY AUTOINCREMENT, `accountId` TEXT, `userId` TEXT, `userDetail` TEXT, `userProperties` TEXT, `accountDetail` TEXT, `userDomain` TEXT, `userEmail` TEXT, `userType` TEXT, `aTok` TEXT, `notificationsRegistrationKey` TEXT, `ssoUserName` TEXT, `isRegisteredForPush` INTEGER, `notificationConfigChangeVersion` INTEGER, `isCurrentUser` INTEGER NOT NULL, `irisId` TEXT, `pipeId` TEXT, `customTranslations` TEXT, `workspaces` TEXT, `domainFk` INTEGER NOT NULL, `configuration` TEXT, `isOccasionalAgent` INTEGER NOT NULL DEFAULT 0, `isDayPassConsumed` INTEGER NOT NULL DEFAULT 0, `mainProjectFcmToken` TEXT, `mainProjectPipeId` TEXT, FOREIGN KEY(`domainFk`) REFERENCES `DomainEntity`(`domainPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DomainEntity` (`domainPk` INTEGER PRIMARY KEY AUTOINCREMENT, `domain` TEXT, `displayDomain` TEXT, `isGoogleSignInEnabled` INTEGER NOT NULL, `isOrgV2Enabled` INTEGER NOT NULL, `orgV2LoginUrl` TEXT, `orgV2LogoutUrl` TEXT, `orgV2DefaultSsoUrl` TEXT, `userEmail` TEXT, `userName` TEXT, `orgUrl` TEXT)");
                // userFk is nullable here, unlike in the store tables, so a notification row may
                // exist with no owning user; SQLite skips the foreign-key check for a NULL value.
                // uid carries an explicit NOT NULL, which is why its validation entry sets notNull
                // to true while the other autoincrement keys set false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_title` TEXT, `id` TEXT, `is_read` INTEGER NOT NULL, `module_id` TEXT, `module_type` TEXT, `is_approval_notification` INTEGER NOT NULL, `approval_token` TEXT, `subject` TEXT, `notification_type` TEXT, `actor_id` TEXT, `actor` TEXT, `account_id` TEXT, `user` TEXT, `action` TEXT, `action_url` TEXT, `created_at` TEXT, `updated_at` TEXT, `read_at` TEXT, `random_notification_id` INTEGER, `ocs_notification_actions` TEXT, `is_ocs_notification` INTEGER NOT NULL, `priority` TEXT, `userFk` INTEGER, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Keyed by the account_id text rather than an autoincrement integer, and it
                // declares no foreign key. Rows here are therefore untouched by the cascades from
                // UserEntity and DomainEntity; clearAllTables and direct DAO calls are what remove
                // them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationBurstEntity` (`account_id` TEXT NOT NULL, `prev_notification_time_millis` TEXT NOT NULL, `is_special_notification_shown` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
                // AgentEntity's userFk is nullable like NotificationEntity's, so agent rows may
                // exist without an owner. Once an owner is set, the rows are deleted together with
                // that user row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AgentEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `email` TEXT, `isActive` INTEGER, `userFk` INTEGER, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // From here to TicketSupportPortalStoreEntity, every per-user store table declares
                // userFk INTEGER NOT NULL with ON DELETE CASCADE. Each row must belong to an
                // existing user while enforcement is on, and it is removed with that user. No
                // unique index is declared on userFk, so nothing in the schema limits a user to
                // one store row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TicketStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `filterList` TEXT, `filterListForAgentInRequesterPortal` TEXT, `savedFilter` TEXT, `savedDepartmentFilter` TEXT, `recentlyUsedCannedResponses` TEXT, `ticketExpandCollapseState` INTEGER, `ticketExpandCollapseIconVisibility` INTEGER, `savedSortFilter` TEXT, `savedCustomFilter` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ChangeStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `filterList` TEXT, `savedFilter` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationRingtoneUri` TEXT, `isVibrationSelected` INTEGER, `isTicketStatusUpdatedNotification` INTEGER, `isTicketResponseNotification` INTEGER, `isTicketCreatedNotification` INTEGER, `isTicketAssignedToGroupNotification` INTEGER, `isTicketAssignedToMeNotification` INTEGER, `isNewServiceRequestApprovalNotification` INTEGER, `isServiceRequestApprovedOrRejectedNotification` INTEGER, `isChangeApprovedOrRejectedNotification` INTEGER, `isChangeApprovalAssignedToMeNotification` INTEGER, `isTaskAssignedToMeNotification` INTEGER, `isCompletionOfTaskAssignedToMeNotification` INTEGER, `isTodoNotification` INTEGER, `homePage` TEXT, `isTicketStatusViewVisible` INTEGER, `isAgentViewVisible` INTEGER, `isTicketPriorityViewVisible` INTEGER, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `FormTemplateStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `ticketRecentlyUsedFormTemplateIds` TEXT, `changeRecentlyUsedFormTemplateIds` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `dashboardSummary` TEXT, `dashboardSummaryLastSynced` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ListCustomizationSettingsEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `fieldOrder` INTEGER, `fieldName` TEXT, `module` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TicketSupportPortalStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `savedFilter` TEXT, `savedDepartmentFilter` TEXT, `savedSortFilter` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // room_master_table is Room's own bookkeeping table. It is not listed in
                // dropAllTables, the invalidation tracker or clearAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row and overwrites any
                // earlier hash. On later opens Room compares this stored hash with the one passed
                // to the RoomOpenHelper constructor and refuses to open the file if they differ. A
                // schema change made without a version bump is therefore stopped at open time.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b45f65a620053315fd7b9c3be358690')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
                db.execSQL("DROP TABLE IF EXISTS `DomainEntity`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationBurstEntity`");
                db.execSQL("DROP TABLE IF EXISTS `AgentEntity`");
                db.execSQL("DROP TABLE IF EXISTS `TicketStoreEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ChangeStoreEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SettingsStoreEntity`");
                db.execSQL("DROP TABLE IF EXISTS `FormTemplateStoreEntity`");
                db.execSQL("DROP TABLE IF EXISTS `DashboardStoreEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ListCustomizationSettingsEntity`");
                db.execSQL("DROP TABLE IF EXISTS `TicketSupportPortalStoreEntity`");
                // The callback list is read into a local once, so the null check and the loop use
                // the same reference; the list can be null when the builder registered no
                // callbacks.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        // Each registered callback is told about the wipe after every table is
                        // gone and before createAllTables rebuilds them.
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the tracker from createInvalidationTracker on this connection so changes
                // to the twelve listed tables can be reported to observers.
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // The capacity equals the column count, 25 for UserEntity. The map has to name
                // every column of the CREATE statement, because one extra or missing column makes
                // equals fail.
                final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(25);
                // Column arguments are name, declared type, notNull, primary-key position and
                // default value. userPk is position 1 of a single-column key. Its notNull is false
                // because the DDL declares INTEGER PRIMARY KEY without NOT NULL; the check
                // compares declared flags, not stored values.
                _columnsUserEntity.put("userPk", new TableInfo.Column("userPk", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("userDetail", new TableInfo.Column("userDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("userProperties", new TableInfo.Column("userProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("accountDetail", new TableInfo.Column("accountDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("userDomain", new TableInfo.Column("userDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("aTok", new TableInfo.Column("aTok", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("notificationsRegistrationKey", new TableInfo.Column("notificationsRegistrationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("ssoUserName", new TableInfo.Column("ssoUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("isRegisteredForPush", new TableInfo.Column("isRegisteredForPush", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("notificationConfigChangeVersion", new TableInfo.Column("notificationConfigChangeVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull is true because isCurrentUser is INTEGER NOT NULL with no default, so
                // every insert must supply a value.
                _columnsUserEntity.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("irisId", new TableInfo.Column("irisId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("pipeId", new TableInfo.Column("pipeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("customTranslations", new TableInfo.Column("customTranslations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("workspaces", new TableInfo.Column("workspaces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("domainFk", new TableInfo.Column("domainFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("configuration", new TableInfo.Column("configuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected default is the text "0", matching DEFAULT 0 in the DDL. If the
                // column on disk had no default, Found would show null against the expected "0",
                // and UserEntity would be reported invalid with both shapes in the message.
                _columnsUserEntity.put("isOccasionalAgent", new TableInfo.Column("isOccasionalAgent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("isDayPassConsumed", new TableInfo.Column("isDayPassConsumed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("mainProjectFcmToken", new TableInfo.Column("mainProjectFcmToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserEntity.put("mainProjectPipeId", new TableInfo.Column("mainProjectPipeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments run referenced table, ON DELETE action, ON UPDATE action, local
                // columns, referenced columns. The on-delete action comes first here, while the
                // DDL writes ON UPDATE first; swapping "CASCADE" and "NO ACTION" would fail the
                // comparison.
                _foreignKeysUserEntity.add(new TableInfo.ForeignKey("DomainEntity", "CASCADE", "NO ACTION", Arrays.asList("domainFk"), Arrays.asList("domainPk")));
                // No table declares an index, so every index set is empty, and none of the
                // foreign-key columns is indexed.
                final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
                // Reads the live columns, foreign keys and indices of UserEntity from the open
                // file. A missing table reads back with no columns, so the comparison fails and
                // the message shows what was found.
                final TableInfo _existingUserEntity = TableInfo.read(db, "UserEntity");
                // On a mismatch the result carries the entity class name plus the Expected and
                // Found descriptions, which Room puts into the exception it throws. No later table
                // is checked.
                if (!_infoUserEntity.equals(_existingUserEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEntity(talnero.libraries.user.data.datasource.local.db.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUserEntity + "\n"
                            + " Found:\n" + _existingUserEntity);
                }
                // DomainEntity sits at the root of the cascade chain and declares no foreign key.
                // Its two sign-in flags are its only notNull columns, matching INTEGER NOT NULL in
                // the DDL.
                final HashMap<String, TableInfo.Column> _columnsDomainEntity = new HashMap<String, TableInfo.Column>(11);
                _columnsDomainEntity.put("domainPk", new TableInfo.Column("domainPk", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("displayDomain", new TableInfo.Column("displayDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("isGoogleSignInEnabled", new TableInfo.Column("isGoogleSignInEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("isOrgV2Enabled", new TableInfo.Column("isOrgV2Enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("orgV2LoginUrl", new TableInfo.Column("orgV2LoginUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("orgV2LogoutUrl", new TableInfo.Column("orgV2LogoutUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("orgV2DefaultSsoUrl", new TableInfo.Column("orgV2DefaultSsoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDomainEntity.put("orgUrl", new TableInfo.Column("orgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDomainEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDomainEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDomainEntity = new TableInfo("DomainEntity", _columnsDomainEntity, _foreignKeysDomainEntity, _indicesDomainEntity);
                final TableInfo _existingDomainEntity = TableInfo.read(db, "DomainEntity");
                if (!_infoDomainEntity.equals(_existingDomainEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "DomainEntity(talnero.libraries.user.data.datasource.local.db.entity.DomainEntity).\n"
                            + " Expected:\n" + _infoDomainEntity + "\n"
                            + " Found:\n" + _existingDomainEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(24);
                // uid has notNull true here, unlike the other autoincrement keys, because
                // NotificationEntity's DDL spells out NOT NULL on it.
                _columnsNotificationEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("notification_title", new TableInfo.Column("notification_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("module_id", new TableInfo.Column("module_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("module_type", new TableInfo.Column("module_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("is_approval_notification", new TableInfo.Column("is_approval_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("approval_token", new TableInfo.Column("approval_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("actor_id", new TableInfo.Column("actor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("actor", new TableInfo.Column("actor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("action_url", new TableInfo.Column("action_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("read_at", new TableInfo.Column("read_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("random_notification_id", new TableInfo.Column("random_notification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("ocs_notification_actions", new TableInfo.Column("ocs_notification_actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("is_ocs_notification", new TableInfo.Column("is_ocs_notification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationEntity.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // userFk is nullable here and in AgentEntity, matching DDL that omits NOT NULL;
                // the store tables below set it to true.
                _columnsNotificationEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysNotificationEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
                final TableInfo _existingNotificationEntity = TableInfo.read(db, "NotificationEntity");
                if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(com.talnero.helpdesk.app.database.entity.notifications.NotificationEntity).\n"
                            + " Expected:\n" + _infoNotificationEntity + "\n"
                            + " Found:\n" + _existingNotificationEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsNotificationBurstEntity = new HashMap<String, TableInfo.Column>(3);
                // account_id is primary-key position 1 with notNull true, matching TEXT NOT NULL
                // in the DDL. This table has no foreign keys, so its set below stays empty.
                _columnsNotificationBurstEntity.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationBurstEntity.put("prev_notification_time_millis", new TableInfo.Column("prev_notification_time_millis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationBurstEntity.put("is_special_notification_shown", new TableInfo.Column("is_special_notification_shown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationBurstEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationBurstEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationBurstEntity = new TableInfo("NotificationBurstEntity", _columnsNotificationBurstEntity, _foreignKeysNotificationBurstEntity, _indicesNotificationBurstEntity);
                final TableInfo _existingNotificationBurstEntity = TableInfo.read(db, "NotificationBurstEntity");
                if (!_infoNotificationBurstEntity.equals(_existingNotificationBurstEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationBurstEntity(com.talnero.helpdesk.app.database.entity.notifications.notificationburst.NotificationBurstEntity).\n"
                            + " Expected:\n" + _infoNotificationBurstEntity + "\n"
                            + " Found:\n" + _existingNotificationBurstEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsAgentEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsAgentEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentEntity.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAgentEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAgentEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAgentEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesAgentEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAgentEntity = new TableInfo("AgentEntity", _columnsAgentEntity, _foreignKeysAgentEntity, _indicesAgentEntity);
                final TableInfo _existingAgentEntity = TableInfo.read(db, "AgentEntity");
                if (!_infoAgentEntity.equals(_existingAgentEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AgentEntity(com.talnero.helpdesk.app.database.entity.AgentEntity).\n"
                            + " Expected:\n" + _infoAgentEntity + "\n"
                            + " Found:\n" + _existingAgentEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsTicketStoreEntity = new HashMap<String, TableInfo.Column>(11);
                _columnsTicketStoreEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("filterList", new TableInfo.Column("filterList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("filterListForAgentInRequesterPortal", new TableInfo.Column("filterListForAgentInRequesterPortal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("savedFilter", new TableInfo.Column("savedFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("savedDepartmentFilter", new TableInfo.Column("savedDepartmentFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("recentlyUsedCannedResponses", new TableInfo.Column("recentlyUsedCannedResponses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("ticketExpandCollapseState", new TableInfo.Column("ticketExpandCollapseState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("ticketExpandCollapseIconVisibility", new TableInfo.Column("ticketExpandCollapseIconVisibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("savedSortFilter", new TableInfo.Column("savedSortFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketStoreEntity.put("savedCustomFilter", new TableInfo.Column("savedCustomFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull true here matches INTEGER NOT NULL in the store tables' DDL. Changing
                // only one side would fail this check the next time validation runs.
                _columnsTicketStoreEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicketStoreEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTicketStoreEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesTicketStoreEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicketStoreEntity = new TableInfo("TicketStoreEntity", _columnsTicketStoreEntity, _foreignKeysTicketStoreEntity, _indicesTicketStoreEntity);
                final TableInfo _existingTicketStoreEntity = TableInfo.read(db, "TicketStoreEntity");
                if (!_infoTicketStoreEntity.equals(_existingTicketStoreEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "TicketStoreEntity(com.talnero.helpdesk.app.database.entity.store.TicketStoreEntity).\n"
                            + " Expected:\n" + _infoTicketStoreEntity + "\n"
                            + " Found:\n" + _existingTicketStoreEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsChangeStoreEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsChangeStoreEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChangeStoreEntity.put("filterList", new TableInfo.Column("filterList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChangeStoreEntity.put("savedFilter", new TableInfo.Column("savedFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChangeStoreEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChangeStoreEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysChangeStoreEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesChangeStoreEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChangeStoreEntity = new TableInfo("ChangeStoreEntity", _columnsChangeStoreEntity, _foreignKeysChangeStoreEntity, _indicesChangeStoreEntity);
                final TableInfo _existingChangeStoreEntity = TableInfo.read(db, "ChangeStoreEntity");
                if (!_infoChangeStoreEntity.equals(_existingChangeStoreEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChangeStoreEntity(talnero.features.change.data.datasource.local.db.enitity.ChangeStoreEntity).\n"
                            + " Expected:\n" + _infoChangeStoreEntity + "\n"
                            + " Found:\n" + _existingChangeStoreEntity);
                }
                // Of the 20 columns of SettingsStoreEntity, only userFk has notNull true; every
                // setting column and uid is nullable.
                final HashMap<String, TableInfo.Column> _columnsSettingsStoreEntity = new HashMap<String, TableInfo.Column>(20);
                _columnsSettingsStoreEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("notificationRingtoneUri", new TableInfo.Column("notificationRingtoneUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isVibrationSelected", new TableInfo.Column("isVibrationSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketStatusUpdatedNotification", new TableInfo.Column("isTicketStatusUpdatedNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketResponseNotification", new TableInfo.Column("isTicketResponseNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketCreatedNotification", new TableInfo.Column("isTicketCreatedNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketAssignedToGroupNotification", new TableInfo.Column("isTicketAssignedToGroupNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketAssignedToMeNotification", new TableInfo.Column("isTicketAssignedToMeNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isNewServiceRequestApprovalNotification", new TableInfo.Column("isNewServiceRequestApprovalNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isServiceRequestApprovedOrRejectedNotification", new TableInfo.Column("isServiceRequestApprovedOrRejectedNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isChangeApprovedOrRejectedNotification", new TableInfo.Column("isChangeApprovedOrRejectedNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isChangeApprovalAssignedToMeNotification", new TableInfo.Column("isChangeApprovalAssignedToMeNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTaskAssignedToMeNotification", new TableInfo.Column("isTaskAssignedToMeNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isCompletionOfTaskAssignedToMeNotification", new TableInfo.Column("isCompletionOfTaskAssignedToMeNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTodoNotification", new TableInfo.Column("isTodoNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("homePage", new TableInfo.Column("homePage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketStatusViewVisible", new TableInfo.Column("isTicketStatusViewVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isAgentViewVisible", new TableInfo.Column("isAgentViewVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("isTicketPriorityViewVisible", new TableInfo.Column("isTicketPriorityViewVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSettingsStoreEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsStoreEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysSettingsStoreEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesSettingsStoreEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSettingsStoreEntity = new TableInfo("SettingsStoreEntity", _columnsSettingsStoreEntity, _foreignKeysSettingsStoreEntity, _indicesSettingsStoreEntity);
                final TableInfo _existingSettingsStoreEntity = TableInfo.read(db, "SettingsStoreEntity");
                if (!_infoSettingsStoreEntity.equals(_existingSettingsStoreEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "SettingsStoreEntity(com.talnero.helpdesk.app.database.entity.store.SettingsStoreEntity).\n"
                            + " Expected:\n" + _infoSettingsStoreEntity + "\n"
                            + " Found:\n" + _existingSettingsStoreEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsFormTemplateStoreEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsFormTemplateStoreEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormTemplateStoreEntity.put("ticketRecentlyUsedFormTemplateIds", new TableInfo.Column("ticketRecentlyUsedFormTemplateIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormTemplateStoreEntity.put("changeRecentlyUsedFormTemplateIds", new TableInfo.Column("changeRecentlyUsedFormTemplateIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormTemplateStoreEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormTemplateStoreEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysFormTemplateStoreEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesFormTemplateStoreEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFormTemplateStoreEntity = new TableInfo("FormTemplateStoreEntity", _columnsFormTemplateStoreEntity, _foreignKeysFormTemplateStoreEntity, _indicesFormTemplateStoreEntity);
                final TableInfo _existingFormTemplateStoreEntity = TableInfo.read(db, "FormTemplateStoreEntity");
                if (!_infoFormTemplateStoreEntity.equals(_existingFormTemplateStoreEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "FormTemplateStoreEntity(com.talnero.helpdesk.app.database.entity.store.FormTemplateStoreEntity).\n"
                            + " Expected:\n" + _infoFormTemplateStoreEntity + "\n"
                            + " Found:\n" + _existingFormTemplateStoreEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsDashboardStoreEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsDashboardStoreEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDashboardStoreEntity.put("dashboardSummary", new TableInfo.Column("dashboardSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDashboardStoreEntity.put("dashboardSummaryLastSynced", new TableInfo.Column("dashboardSummaryLastSynced", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDashboardStoreEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardStoreEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysDashboardStoreEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesDashboardStoreEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDashboardStoreEntity = new TableInfo("DashboardStoreEntity", _columnsDashboardStoreEntity, _foreignKeysDashboardStoreEntity, _indicesDashboardStoreEntity);
                final TableInfo _existingDashboardStoreEntity = TableInfo.read(db, "DashboardStoreEntity");
                if (!_infoDashboardStoreEntity.equals(_existingDashboardStoreEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "DashboardStoreEntity(com.talnero.helpdesk.app.database.entity.store.DashboardStoreEntity).\n"
                            + " Expected:\n" + _infoDashboardStoreEntity + "\n"
                            + " Found:\n" + _existingDashboardStoreEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsListCustomizationSettingsEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsListCustomizationSettingsEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsListCustomizationSettingsEntity.put("fieldOrder", new TableInfo.Column("fieldOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsListCustomizationSettingsEntity.put("fieldName", new TableInfo.Column("fieldName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsListCustomizationSettingsEntity.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsListCustomizationSettingsEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysListCustomizationSettingsEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysListCustomizationSettingsEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesListCustomizationSettingsEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoListCustomizationSettingsEntity = new TableInfo("ListCustomizationSettingsEntity", _columnsListCustomizationSettingsEntity, _foreignKeysListCustomizationSettingsEntity, _indicesListCustomizationSettingsEntity);
                final TableInfo _existingListCustomizationSettingsEntity = TableInfo.read(db, "ListCustomizationSettingsEntity");
                if (!_infoListCustomizationSettingsEntity.equals(_existingListCustomizationSettingsEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ListCustomizationSettingsEntity(com.talnero.helpdesk.app.database.entity.store.ListCustomizationSettingsEntity).\n"
                            + " Expected:\n" + _infoListCustomizationSettingsEntity + "\n"
                            + " Found:\n" + _existingListCustomizationSettingsEntity);
                }
                // Last table checked; it is reached only if the eleven before it matched.
                final HashMap<String, TableInfo.Column> _columnsTicketSupportPortalStoreEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsTicketSupportPortalStoreEntity.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketSupportPortalStoreEntity.put("savedFilter", new TableInfo.Column("savedFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketSupportPortalStoreEntity.put("savedDepartmentFilter", new TableInfo.Column("savedDepartmentFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketSupportPortalStoreEntity.put("savedSortFilter", new TableInfo.Column("savedSortFilter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTicketSupportPortalStoreEntity.put("userFk", new TableInfo.Column("userFk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicketSupportPortalStoreEntity = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysTicketSupportPortalStoreEntity.add(new TableInfo.ForeignKey("UserEntity", "CASCADE", "NO ACTION", Arrays.asList("userFk"), Arrays.asList("userPk")));
                final HashSet<TableInfo.Index> _indicesTicketSupportPortalStoreEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicketSupportPortalStoreEntity = new TableInfo("TicketSupportPortalStoreEntity", _columnsTicketSupportPortalStoreEntity, _foreignKeysTicketSupportPortalStoreEntity, _indicesTicketSupportPortalStoreEntity);
                final TableInfo _existingTicketSupportPortalStoreEntity = TableInfo.read(db, "TicketSupportPortalStoreEntity");
                if (!_infoTicketSupportPortalStoreEntity.equals(_existingTicketSupportPortalStoreEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "TicketSupportPortalStoreEntity(talnero.features.supportportal.data.datasource.local.db.entity.TicketSupportPortalStoreEntity).\n"
                            + " Expected:\n" + _infoTicketSupportPortalStoreEntity + "\n"
                            + " Found:\n" + _existingTicketSupportPortalStoreEntity);
                }
                // Reached only when all twelve tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9b45f65a620053315fd7b9c3be358690", "e84dbf8443ceca3b4f43cad7a33f8821");
        // Wraps the RoomOpenHelper callback in a configuration that uses the database name from
        // the builder. Room passes a null name for an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        // The builder's factory creates the helper, so supplying a different SQLite implementation
        // needs no change here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity","DomainEntity","NotificationEntity","NotificationBurstEntity","AgentEntity","TicketStoreEntity","ChangeStoreEntity","SettingsStoreEntity","FormTemplateStoreEntity","DashboardStoreEntity","ListCustomizationSettingsEntity","TicketSupportPortalStoreEntity");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With enforcement on, this delete cascades into every table keyed by a non-null
            // userFk. The DomainEntity delete that follows would cascade to users. The explicit
            // deletes after it still cover NotificationBurstEntity, which has no foreign key, and
            // rows whose nullable userFk is NULL.
            _db.execSQL("DELETE FROM `UserEntity`");
            _db.execSQL("DELETE FROM `DomainEntity`");
            _db.execSQL("DELETE FROM `NotificationEntity`");
            _db.execSQL("DELETE FROM `NotificationBurstEntity`");
            _db.execSQL("DELETE FROM `AgentEntity`");
            _db.execSQL("DELETE FROM `TicketStoreEntity`");
            _db.execSQL("DELETE FROM `ChangeStoreEntity`");
            _db.execSQL("DELETE FROM `SettingsStoreEntity`");
            _db.execSQL("DELETE FROM `FormTemplateStoreEntity`");
            _db.execSQL("DELETE FROM `DashboardStoreEntity`");
            _db.execSQL("DELETE FROM `ListCustomizationSettingsEntity`");
            _db.execSQL("DELETE FROM `TicketSupportPortalStoreEntity`");
            // Marks success only after all twelve deletes. An exception from any execSQL skips
            // this line, so endTransaction rolls back and no table is left half cleared.
            super.setTransactionSuccessful();
        } finally {
            // Closes the transaction on both the success and failure paths before the file
            // maintenance below.
            super.endTransaction();
            // Forces a full checkpoint so the changed pages move from the write-ahead log into the
            // main file; the cursor is closed at once because only the side effect matters. Being
            // in the finally block, this and the VACUUM also run after a rolled-back clear.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still has
            // an outer transaction open on this connection, and the freed space is then not
            // reclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDao2.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DashboardDao.class, NotificationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FormTemplateDao.class, FormTemplateDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AgentDao.class, AgentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ListSettingsRepository.class, StoreDao.getRequiredConverters());
        _typeConvertersMap.put(ChangeDao.class, ChangeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TicketSupportPortalDao.class, TicketSupportPortalDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public UserDao2 getTicketDao() {
        if (domainDao != null) {
            return domainDao;
        } else {
            synchronized(this) {
                if(domainDao == null) {
                    domainDao = new UserDaoImpl(this);
                }
                return domainDao;
            }
        }
    }

    @Override
    public AgentDao getSettingsDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new AgentDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }

    @Override
    public ListSettingsRepository getDomainDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new StoreDao(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public DashboardDao getAlertDao() {
        if (dashboardDao != null) {
            return dashboardDao;
        } else {
            synchronized(this) {
                if(dashboardDao == null) {
                    dashboardDao = new NotificationDaoImpl(this);
                }
                return dashboardDao;
            }
        }
    }

    @Override
    public FormTemplateDao getAnnouncementDao() {
        if (formTemplateDao != null) {
            return formTemplateDao;
        } else {
            synchronized(this) {
                if(formTemplateDao == null) {
                    formTemplateDao = new FormTemplateDao_Impl(this);
                }
                return formTemplateDao;
            }
        }
    }

    @Override
    public ChangeDao getChangeDao() {
        if (changeDao != null) {
            return changeDao;
        } else {
            synchronized(this) {
                if(changeDao == null) {
                    changeDao = new ChangeDao_Impl(this);
                }
                return changeDao;
            }
        }
    }

    @Override
    public TicketSupportPortalDao getTicketSupportPortalDao() {
        if (ticketSupportPortalDao != null) {
            return ticketSupportPortalDao;
        } else {
            synchronized(this) {
                if(ticketSupportPortalDao == null) {
                    ticketSupportPortalDao = new TicketSupportPortalDao_Impl(this);
                }
                return ticketSupportPortalDao;
            }
        }
    }
}
