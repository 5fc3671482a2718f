/*
 * Holds the Room schema migrations that carry the local SQLite database from version 1 up to
 * version 14, one Migration object per step. Each object pairs a start and end version and runs
 * raw SQL against the open database in its migrate method. Room picks the objects whose version
 * pairs link the stored version to the current one and runs them in ascending order, so every step
 * can assume the schema the earlier steps leave behind. Most steps only add columns or tables. The
 * 3 to 4 step and the 11 to 12 step also move or discard existing rows.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigrations {
    /**
     * Creates the agent table for version 2. With IF NOT EXISTS, the statement does nothing if the
     * table is already there, so a rerun does not fail.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String agentQuery = "CREATE TABLE IF NOT EXISTS `AgentEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `email` TEXT, `isActive` INTEGER)";
            database.execSQL(agentQuery);
        }
    };

    /**
     * Adds eleven nullable TEXT columns to NotificationEntity. Existing rows read NULL in each new
     * column.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // SQLite's ADD COLUMN fails with a duplicate column error if the column already
            // exists, so these statements assume a true version 2 table that lacks all eleven.
            String alterNotificationEntity1 = "ALTER TABLE NotificationEntity ADD COLUMN subject TEXT";
            String alterNotificationEntity2 = "ALTER TABLE NotificationEntity ADD COLUMN notification_type TEXT";
            String alterNotificationEntity3 = "ALTER TABLE NotificationEntity ADD COLUMN actor_id TEXT";
            String alterNotificationEntity4 = "ALTER TABLE NotificationEntity ADD COLUMN actor TEXT";
            String alterNotificationEntity5 = "ALTER TABLE NotificationEntity ADD COLUMN account_id TEXT";
            String alterNotificationEntity6 = "ALTER TABLE NotificationEntity ADD COLUMN user TEXT";
            // `action` is quoted with backticks because ACTION is an SQLite keyword. The other
            // names here need no quoting.
            String alterNotificationEntity7 = "ALTER TABLE `NotificationEntity` ADD COLUMN `action` TEXT";
            String alterNotificationEntity8 = "ALTER TABLE NotificationEntity ADD COLUMN action_url TEXT";
            String alterNotificationEntity9 = "ALTER TABLE NotificationEntity ADD COLUMN created_at TEXT";
            String alterNotificationEntity10 = "ALTER TABLE NotificationEntity ADD COLUMN updated_at TEXT";
            String alterNotificationEntity11 = "ALTER TABLE NotificationEntity ADD COLUMN read_at TEXT";
            // Repeats the version 2 agent table creation. A database stamped version 2 that
            // somehow lacks AgentEntity therefore still leaves this step with the table, and the
            // IF NOT EXISTS clause makes it harmless when the table is present.
            String agentQuery = "CREATE TABLE IF NOT EXISTS `AgentEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `email` TEXT, `isActive` INTEGER)";

            database.execSQL(alterNotificationEntity1);
            database.execSQL(alterNotificationEntity2);
            database.execSQL(alterNotificationEntity3);
            database.execSQL(alterNotificationEntity4);
            database.execSQL(alterNotificationEntity5);
            database.execSQL(alterNotificationEntity6);
            database.execSQL(alterNotificationEntity7);
            database.execSQL(alterNotificationEntity8);
            database.execSQL(alterNotificationEntity9);
            database.execSQL(alterNotificationEntity10);
            database.execSQL(alterNotificationEntity11);
            database.execSQL(agentQuery);
        }
    };

    /**
     * Introduces the domain and user tables and several per-user store tables that hang off
     * UserEntity through userFk with ON DELETE CASCADE. Deleting a user row therefore removes its
     * stores, provided foreign key enforcement is on. The step also rebuilds the notification and
     * agent tables to add the same user link.
     */
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String domainEntityCreateQuery = "CREATE TABLE IF NOT EXISTS `DomainEntity` (`domainPk` INTEGER PRIMARY KEY AUTOINCREMENT, `domain` TEXT, `displayDomain` TEXT, `isGoogleSignInEnabled` INTEGER NOT NULL, `isOrgV2Enabled` INTEGER NOT NULL, `orgV2LoginUrl` TEXT, `orgV2LogoutUrl` TEXT, `userEmail` TEXT, `userName` TEXT)";
            // Each user row points at its DomainEntity row through a NOT NULL domainFk. Deleting a
            // domain cascades to its users and, through them, to every table keyed by userFk.
            String userEntityCreateQuery = "CREATE TABLE IF NOT EXISTS `UserEntity` (`userPk` INTEGER PRIMARY KEY AUTOINCREMENT, `accountId` TEXT, `userId` TEXT, `userDetail` TEXT, `userProperties` TEXT, `accountDetail` TEXT, `userDomain` TEXT, `userEmail` TEXT, `userType` TEXT, `aTok` TEXT, `notificationsRegistrationKey` TEXT, `ssoUserName` TEXT, `isRegisteredForPush` INTEGER, `notificationConfigChangeVersion` INTEGER, `isCurrentUser` INTEGER NOT NULL, `irisId` TEXT, `pipeId` TEXT, `domainFk` INTEGER NOT NULL, FOREIGN KEY(`domainFk`) REFERENCES `DomainEntity`(`domainPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            String ticketStoreCreateQuery = "CREATE TABLE IF NOT EXISTS `TicketStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `filterList` TEXT, `filterListForAgentInRequesterPortal` TEXT, `savedFilter` TEXT, `savedDepartmentFilter` TEXT, `recentlyUsedCannedResponses` TEXT, `ticketExpandCollapseState` INTEGER, `ticketExpandCollapseIconVisibility` INTEGER, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            String changeStoreCreateQuery = "CREATE TABLE IF NOT EXISTS `ChangeStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `filterList` TEXT, `savedFilter` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            String settingsStoreCreateQuery = "CREATE TABLE IF NOT EXISTS `SettingsStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationRingtoneUri` TEXT, `isVibrationSelected` INTEGER, `isTicketStatusUpdatedNotification` INTEGER, `isTicketResponseNotification` INTEGER, `isTicketCreatedNotification` INTEGER, `isTicketAssignedToGroupNotification` INTEGER, `isTicketAssignedToMeNotification` INTEGER, `isNewServiceRequestApprovalNotification` INTEGER, `isServiceRequestApprovedOrRejectedNotification` INTEGER, `isChangeApprovedOrRejectedNotification` INTEGER, `isChangeApprovalAssignedToMeNotification` INTEGER, `isTaskAssignedToMeNotification` INTEGER, `isCompletionOfTaskAssignedToMeNotification` INTEGER, `isTodoNotification` INTEGER, `homePage` TEXT, `isTicketStatusViewVisible` INTEGER, `isAgentViewVisible` INTEGER, `isTicketPriorityViewVisible` INTEGER, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            String formStoreCreateQuery = "CREATE TABLE IF NOT EXISTS `FormTemplateStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `ticketRecentlyUsedFormTemplateIds` TEXT, `changeRecentlyUsedFormTemplateIds` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            String dashboardStoreCreateQuery = "CREATE TABLE IF NOT EXISTS `DashboardStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `dashboardSummary` TEXT, `dashboardSummaryLastSynced` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            // NotificationEntity gets NOT NULL constraints and a nullable userFk, which ADD COLUMN
            // cannot express. The table is therefore recreated from scratch, not altered.
            String notificationEntityCreateQuery = "CREATE TABLE IF NOT EXISTS `NotificationEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_title` TEXT, `id` TEXT, `is_read` INTEGER NOT NULL, `module_id` TEXT, `module_type` TEXT, `is_approval_notification` INTEGER NOT NULL, `approval_token` TEXT, `subject` TEXT, `notification_type` TEXT, `actor_id` TEXT, `actor` TEXT, `account_id` TEXT, `user` TEXT, `action` TEXT, `action_url` TEXT, `created_at` TEXT, `updated_at` TEXT, `read_at` TEXT, `random_notification_id` INTEGER, `userFk` INTEGER, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            // SQLite cannot add a foreign key to an existing table. AgentEntity is rebuilt as a
            // copy named AgentEntity_new that gains a nullable userFk.
            String agentEntityCreateQuery = "CREATE TABLE IF NOT EXISTS `AgentEntity_new` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `email` TEXT, `isActive` INTEGER, `userFk` INTEGER, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            // Only the old five columns are copied, so each migrated agent row keeps its uid and
            // values but has userFk NULL. For example, an agent with uid 3 becomes uid 3 with no
            // owning user.
            String agentEntityQueryToCopyDataToNewAgentEntity = "INSERT INTO `AgentEntity_new` (`uid`, `id`, `name`, `email`, `isActive`) SELECT `uid`, `id`, `name`, `email`, `isActive`FROM AgentEntity";
            String agentEntityDropQuery = "DROP TABLE AgentEntity";
            String agentEntityRenameQuery = "ALTER TABLE AgentEntity_new RENAME TO AgentEntity";

            // DomainEntity and UserEntity are created before the tables whose foreign keys
            // reference them.
            database.execSQL(domainEntityCreateQuery);
            database.execSQL(userEntityCreateQuery);
            database.execSQL(ticketStoreCreateQuery);
            database.execSQL(changeStoreCreateQuery);
            database.execSQL(settingsStoreCreateQuery);
            database.execSQL(formStoreCreateQuery);
            database.execSQL(dashboardStoreCreateQuery);
            // Dropping before the recreate is required because the create uses IF NOT EXISTS and
            // would otherwise keep the old table. Every stored notification is discarded in this
            // step.
            database.execSQL("DROP TABLE NotificationEntity");
            database.execSQL(notificationEntityCreateQuery);
            database.execSQL(agentEntityCreateQuery);
            // The copy must run after the new table exists and before the old one is dropped.
            // Reversing these steps would lose the agent rows.
            database.execSQL(agentEntityQueryToCopyDataToNewAgentEntity);
            database.execSQL(agentEntityDropQuery);
            // The rename gives the rebuilt table the name the rest of the code expects. It must
            // come last, after the old AgentEntity is gone.
            database.execSQL(agentEntityRenameQuery);
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable column. Existing users read NULL until it is written.
            String userEntityAlterQuery = "ALTER TABLE UserEntity ADD COLUMN customTranslations TEXT";
            database.execSQL(userEntityAlterQuery);
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates a per-user table, one row per field with its order and module, removed along
            // with its user through the cascade.
            String listCustomizationQuery = "CREATE TABLE IF NOT EXISTS `ListCustomizationSettingsEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `fieldOrder` INTEGER, `fieldName` TEXT, `module` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            database.execSQL(listCustomizationQuery);
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both new sort and custom filter columns start as NULL for existing ticket store
            // rows, as does the new domain SSO URL column.
            String ticketStoreAlterQuery1 = "ALTER TABLE TicketStoreEntity ADD COLUMN savedSortFilter TEXT";
            String ticketStoreAlterQuery2 = "ALTER TABLE TicketStoreEntity ADD COLUMN savedCustomFilter TEXT";
            String domainEntityAlterQuery = "ALTER TABLE DomainEntity ADD COLUMN orgV2DefaultSsoUrl TEXT";
            database.execSQL(ticketStoreAlterQuery1);
            database.execSQL(ticketStoreAlterQuery2);
            database.execSQL(domainEntityAlterQuery);
        }
    };

    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String notificationAlterQuery1 = "ALTER TABLE NotificationEntity ADD COLUMN ocs_notification_actions TEXT";
            // SQLite only allows adding a NOT NULL column when it has a non-null default. DEFAULT
            // 0 satisfies that and marks every existing notification as 0.
            String notificationAlterQuery2 = "ALTER TABLE NotificationEntity ADD COLUMN is_ocs_notification INTEGER DEFAULT 0 NOT NULL";
            String notificationAlterQuery3 = "ALTER TABLE NotificationEntity ADD COLUMN priority TEXT ";
            database.execSQL(notificationAlterQuery1);
            database.execSQL(notificationAlterQuery2);
            database.execSQL(notificationAlterQuery3);
        }
    };

    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable column. Existing users read NULL until it is written.
            String userEntityAlterQuery = "ALTER TABLE UserEntity ADD COLUMN workspaces TEXT";
            database.execSQL(userEntityAlterQuery);
        }
    };

    public static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable column. Existing users read NULL until it is written.
            String userEntityAlterQuery = "ALTER TABLE UserEntity ADD COLUMN configuration TEXT";
            database.execSQL(userEntityAlterQuery);
        }
    };

    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // As with the notification flag, DEFAULT 0 is what lets these NOT NULL columns be
            // added. Every existing user starts with both set to 0.
            String userEntityAlterQuery1 = "ALTER TABLE UserEntity ADD COLUMN isOccasionalAgent INTEGER DEFAULT 0 NOT NULL";
            String userEntityAlterQuery2 = "ALTER TABLE UserEntity ADD COLUMN isDayPassConsumed INTEGER DEFAULT 0 NOT NULL";
            database.execSQL(userEntityAlterQuery1);
            database.execSQL(userEntityAlterQuery2);
        }
    };

    public static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates a separate store table that takes over the support portal filter state from
            // TicketStoreEntity for users whose userType is 'REQUESTER'.
            String tableCreateQuery = "CREATE TABLE IF NOT EXISTS `TicketSupportPortalStoreEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `savedFilter` TEXT, `savedDepartmentFilter` TEXT, `savedSortFilter` TEXT, `userFk` INTEGER NOT NULL, FOREIGN KEY(`userFk`) REFERENCES `UserEntity`(`userPk`) ON UPDATE NO ACTION ON DELETE CASCADE )";
            database.execSQL(tableCreateQuery);

            //inserting data from TicketStoreEntity to TicketSupportPortalStoreEntity
            String insertDataSupportPortalQuery = "INSERT INTO TicketSupportPortalStoreEntity (savedFilter, savedDepartmentFilter, savedSortFilter, userFk) SELECT ts.savedFilter, ts.savedDepartmentFilter, ts.savedSortFilter, ue.userPk FROM UserEntity ue JOIN TicketStoreEntity ts ON ue.userPk = ts.userFk WHERE ue.userType = 'REQUESTER'";
            // The join keeps only ticket store rows owned by requesters. Each copied row gets a
            // fresh autoincrement uid but the same userFk. For example, a requester with userPk 5
            // and one ticket store row produces one new row with userFk 5. Columns other than the
            // three filters are not carried over.
            database.execSQL(insertDataSupportPortalQuery);

            //deleting the requesters' support portal data from TicketStoreEntity
            String deleteDataSupportPortalQuery = "DELETE FROM TicketStoreEntity WHERE userFk IN (SELECT ue.userPk FROM UserEntity ue WHERE ue.userType = 'REQUESTER')";
            // This delete must follow the insert above. Running it first would leave nothing to
            // copy, and the requesters' filters would be lost. Rows of non-requester users stay in
            // TicketStoreEntity untouched.
            database.execSQL(deleteDataSupportPortalQuery);
        }
    };

    public static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            //main project pipe id and fcm token
            String userEntityAlterQuery1 = "ALTER TABLE UserEntity ADD COLUMN mainProjectFcmToken TEXT DEFAULT NULL";
            // DEFAULT NULL gives existing users NULL, the same as a plain nullable column.
            String userEntityAlterQuery2 = "ALTER TABLE UserEntity ADD COLUMN mainProjectPipeId TEXT DEFAULT NULL";

            database.execSQL(userEntityAlterQuery1);
            database.execSQL(userEntityAlterQuery2);
        }
    };

    public static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Adds a nullable column that starts as NULL on every existing domain row.
            String domainEntityAlterQuery = "ALTER TABLE DomainEntity ADD COLUMN orgUrl TEXT DEFAULT NULL";
            database.execSQL(domainEntityAlterQuery);
        }
    };
}
