/*
 * Stores per-user settings in five SQLite tables through Room. One table holds list customization
 * items keyed by module and user; the other four (settings, ticket, form-template and dashboard)
 * each hold rows that carry a userFk. The constructor builds an insertion adapter for each table,
 * update adapters for four of them that match rows by uid, and one shared delete statement. Each
 * write method runs its statement inside a transaction that commits only if the statement returns
 * without throwing. Reads bind the user id (and the module) into a pooled query, copy each cursor
 * row column by column into the entity's constructor, and close the cursor and release the query
 * in a finally block. Nullable Boolean fields travel as NULL, 0 or 1, and two methods pass this
 * DAO to ListSettingsDefaults so that its work runs inside one outer transaction.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.store.DashboardStoreEntity;
import app.store.FormTemplateStoreEntity;
import app.store.ListCustomizationSettingsEntity;
import app.store.SettingsStoreEntity;
import app.store.TicketStoreEntity;

import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Callers use it through ListSettingsRepository, which is also the type handed to
 * ListSettingsDefaults. Every field is final and set once in the constructor. The adapters cache
 * compiled statements internally, but this class keeps no other state between calls.
 */
public final class StoreDao implements ListSettingsRepository {
    /**
     * Every adapter and the shared delete statement is created against this same database. A
     * transaction begun on it therefore covers their writes, including writes made by nested calls
     * during saveListItems or updateUserType.
     */
    private final RoomDatabase __db;

    /**
     * Holds one compiled DELETE that deleteListItemsForModule reuses through acquire and release.
     * Room's SharedSQLiteStatement hands out a separate statement when the cached one is already
     * checked out, so overlapping callers do not share bindings.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteListItemsForModule;

    /**
     * Writes list customization rows with INSERT OR ABORT. A constraint conflict, such as a uid
     * that already exists, throws instead of replacing the row, and the caller's transaction then
     * rolls back.
     */
    private final EntityInsertionAdapter<ListCustomizationSettingsEntity> __insertionAdapterOfListCustomizationSettingsEntity;

    /**
     * Insert adapters for the four per-user tables (settings, ticket, form-template, dashboard).
     * Each writes every column, uid included, so an entity whose non-null uid is already present
     * fails with a constraint error rather than overwriting.
     */
    private final EntityInsertionAdapter<SettingsStoreEntity> __insertionAdapterOfSettingsStoreEntity;

    private final EntityInsertionAdapter<TicketStoreEntity> __insertionAdapterOfTicketStoreEntity;

    private final EntityInsertionAdapter<FormTemplateStoreEntity> __insertionAdapterOfFormTemplateStoreEntity;

    private final EntityInsertionAdapter<DashboardStoreEntity> __insertionAdapterOfDashboardStoreEntity;

    /**
     * Update adapters rewrite every column of the row whose uid matches the entity's uid. Any
     * field that is null in the entity becomes NULL in the row, so a partly filled entity erases
     * the values it does not carry.
     */
    private final EntityDeletionOrUpdateAdapter<SettingsStoreEntity> __updateAdapterOfSettingsStoreEntity;

    private final EntityDeletionOrUpdateAdapter<TicketStoreEntity> __updateAdapterOfTicketStoreEntity;

    private final EntityDeletionOrUpdateAdapter<FormTemplateStoreEntity> __updateAdapterOfFormTemplateStoreEntity;

    private final EntityDeletionOrUpdateAdapter<DashboardStoreEntity> __updateAdapterOfDashboardStoreEntity;

    /**
     * Only creates the adapter objects; the SQL text is compiled later, when a method first uses
     * each adapter. Nothing in the constructor touches the database, so building a StoreDao does
     * not open or lock it.
     */
    public StoreDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfListCustomizationSettingsEntity = new EntityInsertionAdapter<ListCustomizationSettingsEntity>(__db) {
            @Override
            protected String createQuery() {
                // The column order in this text fixes the 1-based placeholder positions that bind
                // must follow: uid is 1, fieldOrder 2, fieldName 3, module 4 and userFk 5.
                // Reordering one side without the other writes values into the wrong columns.
                return "INSERT OR ABORT INTO `ListCustomizationSettingsEntity` (`uid`,`fieldOrder`,`fieldName`,`module`,`userFk`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement,
                             ListCustomizationSettingsEntity entity) {
                // A null uid is bound as SQL NULL. The value the row then receives is decided by
                // the table's column definition, not by this code.
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                // Nullable Integer fieldOrder is widened to long for bindLong. For example, order
                // 3 binds as 3L, and null binds as NULL so that getListItems reads it back as null
                // rather than 0.
                if (entity.getFieldOrder() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getFieldOrder());
                }
                if (entity.getFieldName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFieldName());
                }
                if (entity.getModule() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getModule());
                }
                // userFk is a primitive long, so it is always bound and has no null branch. An
                // entity built with no user therefore stores whatever number it holds, for example
                // 0.
                statement.bindLong(5, entity.getUserFk());
            }
        };
        this.__insertionAdapterOfSettingsStoreEntity = new EntityInsertionAdapter<SettingsStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Twenty columns, bound in order as positions 1 to 20. Adding a column means
                // changing this SQL, this bind, the matching UPDATE adapter and the read in
                // getUserSetting together, or the positions and cursor indexes drift apart.
                return "INSERT OR ABORT INTO `SettingsStoreEntity` (`uid`,`notificationRingtoneUri`,`isVibrationSelected`,`isTicketStatusUpdatedNotification`,`isTicketResponseNotification`,`isTicketCreatedNotification`,`isTicketAssignedToGroupNotification`,`isTicketAssignedToMeNotification`,`isNewServiceRequestApprovalNotification`,`isServiceRequestApprovedOrRejectedNotification`,`isChangeApprovedOrRejectedNotification`,`isChangeApprovalAssignedToMeNotification`,`isTaskAssignedToMeNotification`,`isCompletionOfTaskAssignedToMeNotification`,`isTodoNotification`,`homePage`,`isTicketStatusViewVisible`,`isAgentViewVisible`,`isTicketPriorityViewVisible`,`userFk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SettingsStoreEntity entity) {
                // The settings uid is handled like the other tables' uids: NULL when the entity
                // has none, otherwise its long value at position 1.
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                if (entity.getNotificationRingtoneUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNotificationRingtoneUri());
                }
                // Turns a nullable Boolean into a nullable Integer before binding: null becomes
                // NULL, true becomes 1 and false becomes 0. For example, isVibrationSelected =
                // false binds 0. Keeping NULL apart from 0 lets getUserSetting return null for
                // "never set" instead of false.
                final Integer _tmp;
                if (entity.isVibrationSelected() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isVibrationSelected() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // The same three-way mapping applies to each notification flag that follows, each
                // at the position given by its place in the SQL column list. Here
                // isTicketStatusUpdatedNotification goes to position 4, so true stores 1 there.
                final Integer _tmp_1;
                if (entity.isTicketStatusUpdatedNotification() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isTicketStatusUpdatedNotification() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.isTicketResponseNotification() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isTicketResponseNotification() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.isTicketCreatedNotification() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.isTicketCreatedNotification() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.isTicketAssignedToGroupNotification() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.isTicketAssignedToGroupNotification() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.isTicketAssignedToMeNotification() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isTicketAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_5);
                }
                final Integer _tmp_6;
                if (entity.isNewServiceRequestApprovalNotification() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.isNewServiceRequestApprovalNotification() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_6);
                }
                final Integer _tmp_7;
                if (entity.isServiceRequestApprovedOrRejectedNotification() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = entity.isServiceRequestApprovedOrRejectedNotification() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_7);
                }
                final Integer _tmp_8;
                if (entity.isChangeApprovedOrRejectedNotification() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.isChangeApprovedOrRejectedNotification() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.isChangeApprovalAssignedToMeNotification() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.isChangeApprovalAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.isTaskAssignedToMeNotification() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.isTaskAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_10);
                }
                final Integer _tmp_11;
                if (entity.isCompletionOfTaskAssignedToMeNotification() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.isCompletionOfTaskAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_11);
                }
                final Integer _tmp_12;
                if (entity.isTodoNotification() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.isTodoNotification() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_12);
                }
                // homePage is the only String among the flags and sits at position 16, between
                // isTodoNotification (15) and isTicketStatusViewVisible (17), exactly as the
                // column list orders them.
                if (entity.getHomePage() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getHomePage());
                }
                // The three view-visibility flags at positions 17 to 19 follow the same null, 1, 0
                // mapping as the notification flags.
                final Integer _tmp_13;
                if (entity.isTicketStatusViewVisible() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.isTicketStatusViewVisible() ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_13);
                }
                final Integer _tmp_14;
                if (entity.isAgentViewVisible() == null) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = entity.isAgentViewVisible() ? 1 : 0;
                }
                if (_tmp_14 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_14);
                }
                final Integer _tmp_15;
                if (entity.isTicketPriorityViewVisible() == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = entity.isTicketPriorityViewVisible() ? 1 : 0;
                }
                if (_tmp_15 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_15);
                }
                // userFk closes the list at position 20 and, being primitive, is always bound.
                statement.bindLong(20, entity.getUserFk());
            }
        };
        this.__insertionAdapterOfTicketStoreEntity = new EntityInsertionAdapter<TicketStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Eleven columns. The filter fields and recently used canned responses are stored
                // as opaque strings; this class neither parses nor checks their content.
                return "INSERT OR ABORT INTO `TicketStoreEntity` (`uid`,`filterList`,`filterListForAgentInRequesterPortal`,`savedFilter`,`savedDepartmentFilter`,`recentlyUsedCannedResponses`,`ticketExpandCollapseState`,`ticketExpandCollapseIconVisibility`,`savedSortFilter`,`savedCustomFilter`,`userFk`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TicketStoreEntity entity) {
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
                if (entity.getFilterListForAgentInRequesterPortal() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFilterListForAgentInRequesterPortal());
                }
                if (entity.getSavedFilter() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSavedFilter());
                }
                if (entity.getSavedDepartmentFilter() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSavedDepartmentFilter());
                }
                if (entity.getRecentlyUsedCannedResponses() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRecentlyUsedCannedResponses());
                }
                // ticketExpandCollapseState is a nullable Boolean stored at position 7 as NULL, 1
                // or 0. For example, true writes 1, and getListViewSetting later turns that 1 back
                // into true.
                final Integer _tmp;
                if (entity.getTicketExpandCollapseState() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getTicketExpandCollapseState() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                // ticketExpandCollapseIconVisibility uses the same mapping at position 8, between
                // the two Boolean-free string groups.
                final Integer _tmp_1;
                if (entity.getTicketExpandCollapseIconVisibility() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getTicketExpandCollapseIconVisibility() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                // savedSortFilter and savedCustomFilter come after the two Boolean columns, at
                // positions 9 and 10, matching the column list rather than field grouping.
                if (entity.getSavedSortFilter() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSavedSortFilter());
                }
                if (entity.getSavedCustomFilter() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSavedCustomFilter());
                }
                // userFk is the eleventh and last placeholder.
                statement.bindLong(11, entity.getUserFk());
            }
        };
        this.__insertionAdapterOfFormTemplateStoreEntity = new EntityInsertionAdapter<FormTemplateStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Four columns. Both recently used form template id fields are kept as whole
                // strings, so any list inside them is encoded and decoded outside this class.
                return "INSERT OR ABORT INTO `FormTemplateStoreEntity` (`uid`,`ticketRecentlyUsedFormTemplateIds`,`changeRecentlyUsedFormTemplateIds`,`userFk`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FormTemplateStoreEntity entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                if (entity.getTicketRecentlyUsedFormTemplateIds() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTicketRecentlyUsedFormTemplateIds());
                }
                if (entity.getChangeRecentlyUsedFormTemplateIds() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChangeRecentlyUsedFormTemplateIds());
                }
                statement.bindLong(4, entity.getUserFk());
            }
        };
        this.__insertionAdapterOfDashboardStoreEntity = new EntityInsertionAdapter<DashboardStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Four columns. dashboardSummaryLastSynced is stored as the String the entity
                // gives, with no parsing or validation of its format here.
                return "INSERT OR ABORT INTO `DashboardStoreEntity` (`uid`,`dashboardSummary`,`dashboardSummaryLastSynced`,`userFk`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DashboardStoreEntity entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                if (entity.getDashboardSummary() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDashboardSummary());
                }
                if (entity.getDashboardSummaryLastSynced() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDashboardSummaryLastSynced());
                }
                statement.bindLong(4, entity.getUserFk());
            }
        };
        this.__updateAdapterOfSettingsStoreEntity = new EntityDeletionOrUpdateAdapter<SettingsStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Twenty SET placeholders plus a 21st for WHERE uid. uid appears both as a SET
                // target and as the key, so the row's uid is written back with the same value it
                // is matched on.
                return "UPDATE OR ABORT `SettingsStoreEntity` SET `uid` = ?,`notificationRingtoneUri` = ?,`isVibrationSelected` = ?,`isTicketStatusUpdatedNotification` = ?,`isTicketResponseNotification` = ?,`isTicketCreatedNotification` = ?,`isTicketAssignedToGroupNotification` = ?,`isTicketAssignedToMeNotification` = ?,`isNewServiceRequestApprovalNotification` = ?,`isServiceRequestApprovedOrRejectedNotification` = ?,`isChangeApprovedOrRejectedNotification` = ?,`isChangeApprovalAssignedToMeNotification` = ?,`isTaskAssignedToMeNotification` = ?,`isCompletionOfTaskAssignedToMeNotification` = ?,`isTodoNotification` = ?,`homePage` = ?,`isTicketStatusViewVisible` = ?,`isAgentViewVisible` = ?,`isTicketPriorityViewVisible` = ?,`userFk` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SettingsStoreEntity entity) {
                // SET positions 1 to 20 repeat the insert bind column for column, so every field
                // is overwritten from the entity, including nulls.
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                if (entity.getNotificationRingtoneUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNotificationRingtoneUri());
                }
                // The same null, 1, 0 Boolean mapping as on insert. An update that passes null for
                // a flag stores NULL, and a later read returns null for it.
                final Integer _tmp;
                if (entity.isVibrationSelected() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isVibrationSelected() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1;
                if (entity.isTicketStatusUpdatedNotification() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isTicketStatusUpdatedNotification() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.isTicketResponseNotification() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isTicketResponseNotification() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.isTicketCreatedNotification() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.isTicketCreatedNotification() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.isTicketAssignedToGroupNotification() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.isTicketAssignedToGroupNotification() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.isTicketAssignedToMeNotification() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isTicketAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_5);
                }
                final Integer _tmp_6;
                if (entity.isNewServiceRequestApprovalNotification() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.isNewServiceRequestApprovalNotification() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_6);
                }
                final Integer _tmp_7;
                if (entity.isServiceRequestApprovedOrRejectedNotification() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = entity.isServiceRequestApprovedOrRejectedNotification() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_7);
                }
                final Integer _tmp_8;
                if (entity.isChangeApprovedOrRejectedNotification() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.isChangeApprovedOrRejectedNotification() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.isChangeApprovalAssignedToMeNotification() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.isChangeApprovalAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.isTaskAssignedToMeNotification() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.isTaskAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_10);
                }
                final Integer _tmp_11;
                if (entity.isCompletionOfTaskAssignedToMeNotification() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.isCompletionOfTaskAssignedToMeNotification() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_11);
                }
                final Integer _tmp_12;
                if (entity.isTodoNotification() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.isTodoNotification() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_12);
                }
                if (entity.getHomePage() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getHomePage());
                }
                final Integer _tmp_13;
                if (entity.isTicketStatusViewVisible() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.isTicketStatusViewVisible() ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, _tmp_13);
                }
                final Integer _tmp_14;
                if (entity.isAgentViewVisible() == null) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = entity.isAgentViewVisible() ? 1 : 0;
                }
                if (_tmp_14 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_14);
                }
                final Integer _tmp_15;
                if (entity.isTicketPriorityViewVisible() == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = entity.isTicketPriorityViewVisible() ? 1 : 0;
                }
                if (_tmp_15 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_15);
                }
                // userFk is rewritten like any other column. An update can therefore move a
                // settings row to another user if the entity carries a different userFk.
                statement.bindLong(20, entity.getUserFk());
                // The entity's uid is bound a second time, at position 21, for the WHERE clause.
                // For example, uid 7 rewrites only row 7. With a null uid the clause becomes uid =
                // NULL, which SQL never treats as true, so no row changes and no error is raised.
                if (entity.getUid() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.getUid());
                }
            }
        };
        this.__updateAdapterOfTicketStoreEntity = new EntityDeletionOrUpdateAdapter<TicketStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Eleven SET placeholders plus the WHERE uid key as the 12th.
                return "UPDATE OR ABORT `TicketStoreEntity` SET `uid` = ?,`filterList` = ?,`filterListForAgentInRequesterPortal` = ?,`savedFilter` = ?,`savedDepartmentFilter` = ?,`recentlyUsedCannedResponses` = ?,`ticketExpandCollapseState` = ?,`ticketExpandCollapseIconVisibility` = ?,`savedSortFilter` = ?,`savedCustomFilter` = ?,`userFk` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TicketStoreEntity entity) {
                // Positions 1 to 11 match the ticket insert bind, so the two must change together
                // when a ticket column is added.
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
                if (entity.getFilterListForAgentInRequesterPortal() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFilterListForAgentInRequesterPortal());
                }
                if (entity.getSavedFilter() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSavedFilter());
                }
                if (entity.getSavedDepartmentFilter() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSavedDepartmentFilter());
                }
                if (entity.getRecentlyUsedCannedResponses() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRecentlyUsedCannedResponses());
                }
                final Integer _tmp;
                if (entity.getTicketExpandCollapseState() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getTicketExpandCollapseState() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getTicketExpandCollapseIconVisibility() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getTicketExpandCollapseIconVisibility() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                if (entity.getSavedSortFilter() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSavedSortFilter());
                }
                if (entity.getSavedCustomFilter() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSavedCustomFilter());
                }
                statement.bindLong(11, entity.getUserFk());
                // The key uid at position 12. A null uid matches nothing, so the update silently
                // affects zero rows.
                if (entity.getUid() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getUid());
                }
            }
        };
        this.__updateAdapterOfFormTemplateStoreEntity = new EntityDeletionOrUpdateAdapter<FormTemplateStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Four SET placeholders plus the key as the 5th.
                return "UPDATE OR ABORT `FormTemplateStoreEntity` SET `uid` = ?,`ticketRecentlyUsedFormTemplateIds` = ?,`changeRecentlyUsedFormTemplateIds` = ?,`userFk` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FormTemplateStoreEntity entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                if (entity.getTicketRecentlyUsedFormTemplateIds() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTicketRecentlyUsedFormTemplateIds());
                }
                if (entity.getChangeRecentlyUsedFormTemplateIds() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getChangeRecentlyUsedFormTemplateIds());
                }
                statement.bindLong(4, entity.getUserFk());
                // The WHERE uid placeholder is the 5th here. A form-template entity without a uid
                // updates nothing.
                if (entity.getUid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getUid());
                }
            }
        };
        this.__updateAdapterOfDashboardStoreEntity = new EntityDeletionOrUpdateAdapter<DashboardStoreEntity>(__db) {
            @Override
            protected String createQuery() {
                // Same layout as the form-template update: four SET placeholders and the key uid
                // as the 5th.
                return "UPDATE OR ABORT `DashboardStoreEntity` SET `uid` = ?,`dashboardSummary` = ?,`dashboardSummaryLastSynced` = ?,`userFk` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DashboardStoreEntity entity) {
                if (entity.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getUid());
                }
                if (entity.getDashboardSummary() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDashboardSummary());
                }
                if (entity.getDashboardSummaryLastSynced() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDashboardSummaryLastSynced());
                }
                statement.bindLong(4, entity.getUserFk());
                // The key uid at position 5. The row is found only by uid, never by userFk.
                if (entity.getUid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getUid());
                }
            }
        };
        this.__preparedStmtOfDeleteListItemsForModule = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every customization row for one module and user pair. Rows for other
                // modules of the same user, and rows of other users, stay untouched. If nothing
                // matches, zero rows are deleted and no error follows.
                final String _query = "DELETE from ListCustomizationSettingsEntity WHERE module = ? AND userFk = ?";
                return _query;
            }
        };
    }

    /**
     * No column needs a Room type converter. Every Boolean is converted to and from integers
     * inline in the adapters and readers, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Opens an outer transaction and hands this DAO, together with the items, module and user id,
     * to ListSettingsDefaults.applyCustomSettings. If that call uses this DAO's own transactional
     * methods, their begin and end calls nest inside this transaction and become permanent only
     * when it commits. Any exception skips setTransactionSuccessful, so all of its writes roll
     * back together.
     */
    @Override
    public void saveListItems(List<ListCustomizationSettingsEntity> items, String module,
                              long userId) {
        __db.beginTransaction();
        try {
            // Passes this instance rather than a new DAO, so every statement the defaults object
            // runs through it shares __db and the transaction opened just above.
            ListSettingsRepository.ListSettingsDefaults.INSTANCE.applyCustomSettings(
                    this, items, module, userId);
            // Reached only if applyCustomSettings returns normally. Marking success here lets
            // endTransaction commit instead of rolling back.
            __db.setTransactionSuccessful();
        } finally {
            // Must run on every path: it commits when the transaction was marked successful, rolls
            // back otherwise, and frees the database for other threads.
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list as a unit. If the third item hits a uid conflict, the first two
     * inserts roll back as well and the exception propagates to the caller. An empty list commits
     * an empty transaction and writes nothing.
     */
    @Override
    public void saveCustomSettings(final List<ListCustomizationSettingsEntity> list) {
        // Room's guard that throws if this blocking call runs inside a coroutine-based
        // transaction, where it could block the thread that transaction needs.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert(list) walks the list in order and reuses one compiled statement for every
            // item, rebinding each entity's values through the bind method above.
            __insertionAdapterOfListCustomizationSettingsEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one settings row. On a uid conflict, INSERT OR ABORT throws, the transaction rolls
     * back and the exception leaves the method. Nothing is written or returned.
     */
    @Override
    public void saveUserSetting(final SettingsStoreEntity settingsStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSettingsStoreEntity.insert(settingsStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one TicketStoreEntity row using the ticket insertion adapter, with the same
     * abort-on-conflict rule.
     */
    @Override
    public void saveListViewSetting(final TicketStoreEntity ticketStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTicketStoreEntity.insert(ticketStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one FormTemplateStoreEntity row. Its two string columns and userFk are written as
     * given, and a null uid is bound as NULL.
     */
    @Override
    public void saveDisplaySetting(final FormTemplateStoreEntity formTemplateStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFormTemplateStoreEntity.insert(formTemplateStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one DashboardStoreEntity row. As with the other single-row inserts, an existing uid
     * makes the call throw rather than overwrite.
     */
    @Override
    public void saveNotificationSetting(final DashboardStoreEntity dashboardStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDashboardStoreEntity.insert(dashboardStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes nothing itself. It runs ListSettingsDefaults.seedDefaultSettings with this DAO, the
     * user id and the user type inside one transaction, so any writes that call makes through this
     * DAO commit or roll back together.
     */
    @Override
    public void updateUserType(long userId, User.UserType userType) {
        __db.beginTransaction();
        try {
            // The user type is passed through unchanged. Whatever defaults depend on it are
            // decided inside seedDefaultSettings, not here.
            ListSettingsRepository.ListSettingsDefaults.INSTANCE.seedDefaultSettings(
                    this, userId, userType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the ticket row whose uid equals the entity's uid, in its own transaction. The row
     * count that handle returns is not used, so a uid with no matching row completes without any
     * sign that nothing changed.
     */
    @Override
    public void updateListViewSetting(final TicketStoreEntity ticketStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTicketStoreEntity.handle(ticketStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the form-template row matched by uid. Both string columns and userFk are replaced
     * by the entity's values, nulls included.
     */
    @Override
    public void updateDisplaySetting(final FormTemplateStoreEntity formTemplateStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFormTemplateStoreEntity.handle(formTemplateStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the settings row matched by uid, all 20 columns at once. To change a single flag,
     * a caller must first load the full entity, for example through getUserSetting, or the other
     * flags are reset.
     */
    @Override
    public void updateUserSetting(final SettingsStoreEntity settingsStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSettingsStoreEntity.handle(settingsStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the dashboard row matched by uid. A null dashboardSummary in the entity clears
     * the stored summary.
     */
    @Override
    public void updateNotificationSetting(final DashboardStoreEntity dashboardStoreEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDashboardStoreEntity.handle(dashboardStoreEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The arguments arrive as (userId, module), but the SQL expects module first. The binds below
     * therefore reverse them: module at 1, userId at 2.
     */
    @Override
    public void deleteListItemsForModule(long userId, String module) {
        __db.assertNotSuspendingTransaction();
        // Checks the shared statement out. It must go back through release, which the outer
        // finally block at the end guarantees once binding has succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListItemsForModule.acquire();
        _stmt.bindString(1, module);
        _stmt.bindLong(2, userId);
        try {
            // A single DELETE is already atomic, so the transaction mainly matches the other write
            // methods and lets the delete join an outer transaction when one is open on this
            // thread.
            __db.beginTransaction();
            try {
                // Returns the number of deleted rows, which is ignored. Deleting from a module the
                // user never customized is therefore indistinguishable from a real delete.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Runs after the transaction has ended, whether it committed or threw, so the cached
            // statement becomes available to the next caller.
            __preparedStmtOfDeleteListItemsForModule.release(_stmt);
        }
    }

    /**
     * Returns every customization row for the module and user pair in the order SQLite yields
     * them, since the query has no ORDER BY. Sort by fieldOrder afterwards if order matters. No
     * match gives an empty list, never null.
     */
    @Override
    public List<ListCustomizationSettingsEntity> getListItems(long userId, String module) {
        final String _sql = "SELECT * FROM ListCustomizationSettingsEntity WHERE module = ? AND userFk = ?";
        // Takes a pooled query object sized for two arguments. The count must equal the number of
        // placeholders, and the object goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, module);
        _statement.bindLong(2, userId);
        // The same coroutine-transaction guard as in the write methods, checked before the query
        // runs.
        __db.assertNotSuspendingTransaction();
        // false means the rows are read straight from the database cursor rather than copied into
        // memory first. null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop. A missing column name throws
            // here, before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfFieldOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldOrder");
            final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
            final int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
            final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
            // Pre-sizes the list to the row count. Asking for the count may make the cursor step
            // through the whole result once before the loop starts.
            final List<ListCustomizationSettingsEntity> _result = new ArrayList<ListCustomizationSettingsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ListCustomizationSettingsEntity _item;
                final Long _tmpUid;
                // A NULL uid comes back as a null Long rather than 0, keeping the "no key" case
                // apart from a real key of zero.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                }
                final Integer _tmpFieldOrder;
                // A NULL fieldOrder comes back as null. A stored 3 comes back as Integer 3 through
                // getInt.
                if (_cursor.isNull(_cursorIndexOfFieldOrder)) {
                    _tmpFieldOrder = null;
                } else {
                    _tmpFieldOrder = _cursor.getInt(_cursorIndexOfFieldOrder);
                }
                final String _tmpFieldName;
                if (_cursor.isNull(_cursorIndexOfFieldName)) {
                    _tmpFieldName = null;
                } else {
                    _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
                }
                final String _tmpModule;
                if (_cursor.isNull(_cursorIndexOfModule)) {
                    _tmpModule = null;
                } else {
                    _tmpModule = _cursor.getString(_cursorIndexOfModule);
                }
                final long _tmpUserFk;
                // userFk maps to a primitive long, so a NULL in that column would be read as 0
                // instead of null.
                _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
                // The arguments follow the constructor's parameter order (uid, fieldOrder,
                // fieldName, module, userFk), which matches the insert column order.
                _item = new ListCustomizationSettingsEntity(_tmpUid,_tmpFieldOrder,_tmpFieldName,_tmpModule,_tmpUserFk);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, so the query object is not
            // reused while rows still depend on it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every TicketStoreEntity row in the table, for all users, with no filter and no ORDER
     * BY. An empty table gives an empty list.
     */
    @Override
    public List<TicketStoreEntity> getAllListItems() {
        final String _sql = "SELECT * FROM TicketStoreEntity";
        // Acquired with zero arguments because this query has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Eleven column indexes, resolved once by name. Reading by name rather than by
            // position keeps the mapping correct even if SELECT * returns the columns in another
            // order.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfFilterList = CursorUtil.getColumnIndexOrThrow(_cursor, "filterList");
            final int _cursorIndexOfFilterListForAgentInRequesterPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "filterListForAgentInRequesterPortal");
            final int _cursorIndexOfSavedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedFilter");
            final int _cursorIndexOfSavedDepartmentFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedDepartmentFilter");
            final int _cursorIndexOfRecentlyUsedCannedResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyUsedCannedResponses");
            final int _cursorIndexOfTicketExpandCollapseState = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketExpandCollapseState");
            final int _cursorIndexOfTicketExpandCollapseIconVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketExpandCollapseIconVisibility");
            final int _cursorIndexOfSavedSortFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedSortFilter");
            final int _cursorIndexOfSavedCustomFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "savedCustomFilter");
            final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
            final List<TicketStoreEntity> _result = new ArrayList<TicketStoreEntity>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                final TicketStoreEntity _item;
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

                final String _tmpFilterListForAgentInRequesterPortal;

                if (_cursor.isNull(_cursorIndexOfFilterListForAgentInRequesterPortal)) {
                    _tmpFilterListForAgentInRequesterPortal = null;
                } else {
                    _tmpFilterListForAgentInRequesterPortal = _cursor.getString(_cursorIndexOfFilterListForAgentInRequesterPortal);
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

                final String _tmpRecentlyUsedCannedResponses;
                if (_cursor.isNull(_cursorIndexOfRecentlyUsedCannedResponses)) {
                    _tmpRecentlyUsedCannedResponses = null;
                } else {
                    _tmpRecentlyUsedCannedResponses = _cursor.getString(_cursorIndexOfRecentlyUsedCannedResponses);
                }

                // Reads the integer first and then converts it: NULL gives null, 0 gives false,
                // and any other value gives true. For example, a stored 1 gives true and a stored
                // 2 also gives true.
                final Boolean _tmpTicketExpandCollapseState;
                final Integer _tmpTicketExpandCollapseStateInt;

                if (_cursor.isNull(_cursorIndexOfTicketExpandCollapseState)) {
                    _tmpTicketExpandCollapseStateInt = null;
                } else {
                    _tmpTicketExpandCollapseStateInt = _cursor.getInt(_cursorIndexOfTicketExpandCollapseState);
                }

                if (_tmpTicketExpandCollapseStateInt == null) {
                    _tmpTicketExpandCollapseState = null;
                } else {
                    _tmpTicketExpandCollapseState = _tmpTicketExpandCollapseStateInt != 0;
                }

                // The icon visibility flag uses the same read. Only an exact 0 gives false.
                final Boolean _tmpTicketExpandCollapseIconVisibility;
                final Integer _tmpTicketExpandCollapseIconVisibilityInt;

                if (_cursor.isNull(_cursorIndexOfTicketExpandCollapseIconVisibility)) {
                    _tmpTicketExpandCollapseIconVisibilityInt = null;
                } else {
                    _tmpTicketExpandCollapseIconVisibilityInt = _cursor.getInt(_cursorIndexOfTicketExpandCollapseIconVisibility);
                }

                if (_tmpTicketExpandCollapseIconVisibilityInt == null) {
                    _tmpTicketExpandCollapseIconVisibility = null;
                } else {
                    _tmpTicketExpandCollapseIconVisibility = _tmpTicketExpandCollapseIconVisibilityInt != 0;
                }

                final String _tmpSavedSortFilter;
                if (_cursor.isNull(_cursorIndexOfSavedSortFilter)) {
                    _tmpSavedSortFilter = null;
                } else {
                    _tmpSavedSortFilter = _cursor.getString(_cursorIndexOfSavedSortFilter);
                }

                final String _tmpSavedCustomFilter;

                if (_cursor.isNull(_cursorIndexOfSavedCustomFilter)) {
                    _tmpSavedCustomFilter = null;
                } else {
                    _tmpSavedCustomFilter = _cursor.getString(_cursorIndexOfSavedCustomFilter);
                }

                // As in getListItems, a NULL userFk would surface as 0 here.
                final long _tmpUserFk;
                _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);

                // Arguments must stay in the constructor's order, which matches the insert column
                // order. Swapping two String arguments would compile and silently mix up filter
                // values.
                _item = new TicketStoreEntity(
                        _tmpUid, _tmpFilterList, _tmpFilterListForAgentInRequesterPortal,
                        _tmpSavedFilter, _tmpSavedDepartmentFilter, _tmpRecentlyUsedCannedResponses,
                        _tmpTicketExpandCollapseState, _tmpTicketExpandCollapseIconVisibility,
                        _tmpSavedSortFilter, _tmpSavedCustomFilter, _tmpUserFk
                );

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first settings row for the user, or null when the user has none.
     */
    @Override
    public SettingsStoreEntity getUserSetting(long userId) {
        final String _sql = "SELECT * FROM SettingsStoreEntity WHERE userFk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The user id is the only argument. The query matches on userFk, not on uid.
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 20 column indexes are resolved before reading, so a schema that lacks any of
            // these names fails at once with an exception.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNotificationRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationRingtoneUri");
            final int _cursorIndexOfIsVibrationSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrationSelected");
            final int _cursorIndexOfIsTicketStatusUpdatedNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketStatusUpdatedNotification");
            final int _cursorIndexOfIsTicketResponseNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketResponseNotification");
            final int _cursorIndexOfIsTicketCreatedNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketCreatedNotification");
            final int _cursorIndexOfIsTicketAssignedToGroupNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketAssignedToGroupNotification");
            final int _cursorIndexOfIsTicketAssignedToMeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketAssignedToMeNotification");
            final int _cursorIndexOfIsNewServiceRequestApprovalNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewServiceRequestApprovalNotification");
            final int _cursorIndexOfIsServiceRequestApprovedOrRejectedNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isServiceRequestApprovedOrRejectedNotification");
            final int _cursorIndexOfIsChangeApprovedOrRejectedNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangeApprovedOrRejectedNotification");
            final int _cursorIndexOfIsChangeApprovalAssignedToMeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangeApprovalAssignedToMeNotification");
            final int _cursorIndexOfIsTaskAssignedToMeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaskAssignedToMeNotification");
            final int _cursorIndexOfIsCompletionOfTaskAssignedToMeNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletionOfTaskAssignedToMeNotification");
            final int _cursorIndexOfIsTodoNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "isTodoNotification");
            final int _cursorIndexOfHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "homePage");
            final int _cursorIndexOfIsTicketStatusViewVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketStatusViewVisible");
            final int _cursorIndexOfIsAgentViewVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgentViewVisible");
            final int _cursorIndexOfIsTicketPriorityViewVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicketPriorityViewVisible");
            final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
            final SettingsStoreEntity _result;
            // Only the first row is read. If several settings rows share this userFk, the rest are
            // ignored, and which one comes first is not fixed because there is no ORDER BY.
            if (_cursor.moveToFirst()) {
                final Long _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                }
                final String _tmpNotificationRingtoneUri;
                if (_cursor.isNull(_cursorIndexOfNotificationRingtoneUri)) {
                    _tmpNotificationRingtoneUri = null;
                } else {
                    _tmpNotificationRingtoneUri = _cursor.getString(_cursorIndexOfNotificationRingtoneUri);
                }
                // Each notification flag is read in two steps. For example, a column holding 0
                // becomes false, a column holding NULL becomes null, and a column holding 1
                // becomes true.
                final Boolean _tmpIsVibrationSelected;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsVibrationSelected)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsVibrationSelected);
                }
                if (_tmp == null) {
                    _tmpIsVibrationSelected = null;
                } else {
                    _tmpIsVibrationSelected = _tmp != 0;
                }
                final Boolean _tmpIsTicketStatusUpdatedNotification;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsTicketStatusUpdatedNotification)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsTicketStatusUpdatedNotification);
                }
                if (_tmp_1 == null) {
                    _tmpIsTicketStatusUpdatedNotification = null;
                } else {
                    _tmpIsTicketStatusUpdatedNotification = _tmp_1 != 0;
                }
                final Boolean _tmpIsTicketResponseNotification;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsTicketResponseNotification)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsTicketResponseNotification);
                }
                if (_tmp_2 == null) {
                    _tmpIsTicketResponseNotification = null;
                } else {
                    _tmpIsTicketResponseNotification = _tmp_2 != 0;
                }
                final Boolean _tmpIsTicketCreatedNotification;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsTicketCreatedNotification)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsTicketCreatedNotification);
                }
                if (_tmp_3 == null) {
                    _tmpIsTicketCreatedNotification = null;
                } else {
                    _tmpIsTicketCreatedNotification = _tmp_3 != 0;
                }
                final Boolean _tmpIsTicketAssignedToGroupNotification;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsTicketAssignedToGroupNotification)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsTicketAssignedToGroupNotification);
                }
                if (_tmp_4 == null) {
                    _tmpIsTicketAssignedToGroupNotification = null;
                } else {
                    _tmpIsTicketAssignedToGroupNotification = _tmp_4 != 0;
                }
                final Boolean _tmpIsTicketAssignedToMeNotification;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsTicketAssignedToMeNotification)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsTicketAssignedToMeNotification);
                }
                if (_tmp_5 == null) {
                    _tmpIsTicketAssignedToMeNotification = null;
                } else {
                    _tmpIsTicketAssignedToMeNotification = _tmp_5 != 0;
                }
                final Boolean _tmpIsNewServiceRequestApprovalNotification;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsNewServiceRequestApprovalNotification)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsNewServiceRequestApprovalNotification);
                }
                if (_tmp_6 == null) {
                    _tmpIsNewServiceRequestApprovalNotification = null;
                } else {
                    _tmpIsNewServiceRequestApprovalNotification = _tmp_6 != 0;
                }
                final Boolean _tmpIsServiceRequestApprovedOrRejectedNotification;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsServiceRequestApprovedOrRejectedNotification)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsServiceRequestApprovedOrRejectedNotification);
                }
                if (_tmp_7 == null) {
                    _tmpIsServiceRequestApprovedOrRejectedNotification = null;
                } else {
                    _tmpIsServiceRequestApprovedOrRejectedNotification = _tmp_7 != 0;
                }
                final Boolean _tmpIsChangeApprovedOrRejectedNotification;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfIsChangeApprovedOrRejectedNotification)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfIsChangeApprovedOrRejectedNotification);
                }
                if (_tmp_8 == null) {
                    _tmpIsChangeApprovedOrRejectedNotification = null;
                } else {
                    _tmpIsChangeApprovedOrRejectedNotification = _tmp_8 != 0;
                }
                final Boolean _tmpIsChangeApprovalAssignedToMeNotification;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfIsChangeApprovalAssignedToMeNotification)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfIsChangeApprovalAssignedToMeNotification);
                }
                if (_tmp_9 == null) {
                    _tmpIsChangeApprovalAssignedToMeNotification = null;
                } else {
                    _tmpIsChangeApprovalAssignedToMeNotification = _tmp_9 != 0;
                }
                final Boolean _tmpIsTaskAssignedToMeNotification;
                final Integer _tmp_10;
                if (_cursor.isNull(_cursorIndexOfIsTaskAssignedToMeNotification)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getInt(_cursorIndexOfIsTaskAssignedToMeNotification);
                }
                if (_tmp_10 == null) {
                    _tmpIsTaskAssignedToMeNotification = null;
                } else {
                    _tmpIsTaskAssignedToMeNotification = _tmp_10 != 0;
                }
                final Boolean _tmpIsCompletionOfTaskAssignedToMeNotification;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfIsCompletionOfTaskAssignedToMeNotification)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfIsCompletionOfTaskAssignedToMeNotification);
                }
                if (_tmp_11 == null) {
                    _tmpIsCompletionOfTaskAssignedToMeNotification = null;
                } else {
                    _tmpIsCompletionOfTaskAssignedToMeNotification = _tmp_11 != 0;
                }
                final Boolean _tmpIsTodoNotification;
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfIsTodoNotification)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getInt(_cursorIndexOfIsTodoNotification);
                }
                if (_tmp_12 == null) {
                    _tmpIsTodoNotification = null;
                } else {
                    _tmpIsTodoNotification = _tmp_12 != 0;
                }
                // homePage is read as a plain nullable String, with no conversion.
                final String _tmpHomePage;
                if (_cursor.isNull(_cursorIndexOfHomePage)) {
                    _tmpHomePage = null;
                } else {
                    _tmpHomePage = _cursor.getString(_cursorIndexOfHomePage);
                }
                // The three view-visibility flags are decoded with the same null, zero and
                // non-zero rule as the notification flags.
                final Boolean _tmpIsTicketStatusViewVisible;
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfIsTicketStatusViewVisible)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsTicketStatusViewVisible);
                }
                if (_tmp_13 == null) {
                    _tmpIsTicketStatusViewVisible = null;
                } else {
                    _tmpIsTicketStatusViewVisible = _tmp_13 != 0;
                }
                final Boolean _tmpIsAgentViewVisible;
                final Integer _tmp_14;
                if (_cursor.isNull(_cursorIndexOfIsAgentViewVisible)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsAgentViewVisible);
                }
                if (_tmp_14 == null) {
                    _tmpIsAgentViewVisible = null;
                } else {
                    _tmpIsAgentViewVisible = _tmp_14 != 0;
                }
                final Boolean _tmpIsTicketPriorityViewVisible;
                final Integer _tmp_15;
                if (_cursor.isNull(_cursorIndexOfIsTicketPriorityViewVisible)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getInt(_cursorIndexOfIsTicketPriorityViewVisible);
                }
                if (_tmp_15 == null) {
                    _tmpIsTicketPriorityViewVisible = null;
                } else {
                    _tmpIsTicketPriorityViewVisible = _tmp_15 != 0;
                }
                final long _tmpUserFk;
                _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
                // The 20 arguments follow the constructor order, which equals the SQL column
                // order. Adding a column means adding it here in the matching position too.
                _result = new SettingsStoreEntity(_tmpUid,_tmpNotificationRingtoneUri,_tmpIsVibrationSelected,_tmpIsTicketStatusUpdatedNotification,_tmpIsTicketResponseNotification,_tmpIsTicketCreatedNotification,_tmpIsTicketAssignedToGroupNotification,_tmpIsTicketAssignedToMeNotification,_tmpIsNewServiceRequestApprovalNotification,_tmpIsServiceRequestApprovedOrRejectedNotification,_tmpIsChangeApprovedOrRejectedNotification,_tmpIsChangeApprovalAssignedToMeNotification,_tmpIsTaskAssignedToMeNotification,_tmpIsCompletionOfTaskAssignedToMeNotification,_tmpIsTodoNotification,_tmpHomePage,_tmpIsTicketStatusViewVisible,_tmpIsAgentViewVisible,_tmpIsTicketPriorityViewVisible,_tmpUserFk);
            } else {
                // No row for this user gives null, so callers must handle a user who has never
                // saved settings.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the DashboardStoreEntity row for the user. Only the first match is used, and null is
     * returned when there is none.
     */
    @Override
    public DashboardStoreEntity getNotificationSetting(long userId) {
        final String _sql = "SELECT * FROM DashboardStoreEntity WHERE userFk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfDashboardSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardSummary");
            final int _cursorIndexOfDashboardSummaryLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardSummaryLastSynced");
            final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
            final DashboardStoreEntity _result;
            // With several dashboard rows for one user, only the first returned is mapped, in an
            // unspecified order.
            if (_cursor.moveToFirst()) {
                final Long _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                }
                final String _tmpDashboardSummary;
                if (_cursor.isNull(_cursorIndexOfDashboardSummary)) {
                    _tmpDashboardSummary = null;
                } else {
                    _tmpDashboardSummary = _cursor.getString(_cursorIndexOfDashboardSummary);
                }
                final String _tmpDashboardSummaryLastSynced;
                if (_cursor.isNull(_cursorIndexOfDashboardSummaryLastSynced)) {
                    _tmpDashboardSummaryLastSynced = null;
                } else {
                    _tmpDashboardSummaryLastSynced = _cursor.getString(_cursorIndexOfDashboardSummaryLastSynced);
                }
                final long _tmpUserFk;
                _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
                // Both string columns pass through unchanged. dashboardSummaryLastSynced stays a
                // String exactly as it was stored.
                _result = new DashboardStoreEntity(_tmpUid,_tmpDashboardSummary,_tmpDashboardSummaryLastSynced,_tmpUserFk);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first TicketStoreEntity row whose userFk equals the given id, or null. Unlike
     * getAllListItems, it filters by user and yields at most one entity.
     */
    @Override
    public TicketStoreEntity getListViewSetting(long userId) {
        final String _sql = "SELECT * FROM TicketStoreEntity WHERE userFk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);

        try {

            // These shorter index names point to the same columns that getAllListItems reads, so
            // the two readers must be kept in step when a column changes.
            final int uidColIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");

            final int filterListColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "filterList");

            final int forAgentInPortalColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "filterListForAgentInRequesterPortal");

            final int savedFilterColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "savedFilter");

            final int savedDeptFilterColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "savedDepartmentFilter");

            final int recentCannedResColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "recentlyUsedCannedResponses");

            final int expandCollapseStateColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "ticketExpandCollapseState");

            final int expandCollapseIconVisColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "ticketExpandCollapseIconVisibility");

            final int savedSortFilterColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "savedSortFilter");

            final int savedCustomFilterColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "savedCustomFilter");

            final int userFkColIdx = CursorUtil.getColumnIndexOrThrow(
                    _cursor, "userFk");

            final TicketStoreEntity _result;

            // Only the first matching row is mapped. An empty result skips straight to the null
            // assignment.
            if (_cursor.moveToFirst()) {
                final Long _tmpUid;

                if (_cursor.isNull(uidColIdx)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getLong(uidColIdx);
                }

                final String _tmpFilterList;

                if (_cursor.isNull(filterListColIdx)) {
                    _tmpFilterList = null;
                } else {
                    _tmpFilterList = _cursor.getString(filterListColIdx);
                }

                final String _tmpForAgentInPortalFilterList;

                if (_cursor.isNull(forAgentInPortalColIdx)) {
                    _tmpForAgentInPortalFilterList = null;
                } else {
                    _tmpForAgentInPortalFilterList = _cursor.getString(forAgentInPortalColIdx);
                }

                final String _tmpSavedFilter;
                if (_cursor.isNull(savedFilterColIdx)) {
                    _tmpSavedFilter = null;
                } else {
                    _tmpSavedFilter = _cursor.getString(savedFilterColIdx);
                }

                final String _tmpSavedDepartmentFilter;

                if (_cursor.isNull(savedDeptFilterColIdx)) {
                    _tmpSavedDepartmentFilter = null;
                } else {
                    _tmpSavedDepartmentFilter = _cursor.getString(savedDeptFilterColIdx);
                }

                final String _tmpRecentlyUsedCannedResponses;

                if (_cursor.isNull(recentCannedResColIdx)) {
                    _tmpRecentlyUsedCannedResponses = null;

                } else {
                    _tmpRecentlyUsedCannedResponses = _cursor.getString(recentCannedResColIdx);
                }

                // The same integer-to-Boolean conversion as in getAllListItems: NULL gives null, 0
                // gives false, anything else gives true.
                final Boolean _tmpTicketExpandCollapseState;
                final Integer _tmpTicketExpandCollapseStateInt;
                if (_cursor.isNull(expandCollapseStateColIdx)) {
                    _tmpTicketExpandCollapseStateInt = null;
                } else {
                    _tmpTicketExpandCollapseStateInt = _cursor.getInt(expandCollapseStateColIdx);
                }

                if (_tmpTicketExpandCollapseStateInt == null) {
                    _tmpTicketExpandCollapseState = null;
                } else {
                    _tmpTicketExpandCollapseState = _tmpTicketExpandCollapseStateInt != 0;
                }

                final Boolean _tmpTicketExpandCollapseIconVisibility;
                final Integer _tmpTicketExpandCollapseIconVisibilityInt;
                if (_cursor.isNull(expandCollapseIconVisColIdx)) {
                    _tmpTicketExpandCollapseIconVisibilityInt = null;
                } else {
                    _tmpTicketExpandCollapseIconVisibilityInt = _cursor.getInt(expandCollapseIconVisColIdx);
                }

                if (_tmpTicketExpandCollapseIconVisibilityInt == null) {
                    _tmpTicketExpandCollapseIconVisibility = null;
                } else {
                    _tmpTicketExpandCollapseIconVisibility = _tmpTicketExpandCollapseIconVisibilityInt != 0;
                }

                final String _tmpSavedSortFilter;

                if (_cursor.isNull(savedSortFilterColIdx)) {
                    _tmpSavedSortFilter = null;
                } else {
                    _tmpSavedSortFilter = _cursor.getString(savedSortFilterColIdx);
                }

                final String _tmpSavedCustomFilter;

                if (_cursor.isNull(savedCustomFilterColIdx)) {
                    _tmpSavedCustomFilter = null;
                } else {

                    _tmpSavedCustomFilter = _cursor.getString(savedCustomFilterColIdx);
                }

                final long userFk;
                userFk = _cursor.getLong(userFkColIdx);
                // The argument order equals the TicketStoreEntity constructor used in
                // getAllListItems, including the agent-portal filter list in third place.
                _result = new TicketStoreEntity(_tmpUid,_tmpFilterList,_tmpForAgentInPortalFilterList,_tmpSavedFilter,_tmpSavedDepartmentFilter,_tmpRecentlyUsedCannedResponses,_tmpTicketExpandCollapseState,_tmpTicketExpandCollapseIconVisibility,_tmpSavedSortFilter,_tmpSavedCustomFilter,userFk);
            } else {
                // A user without a ticket row gets null rather than an entity with default values.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first FormTemplateStoreEntity row for the user, or null. Both form template id
     * fields come back as the raw strings that were stored.
     */
    @Override
    public FormTemplateStoreEntity getDisplaySetting(long userId) {
        final String _sql = "SELECT * FROM FormTemplateStoreEntity WHERE userFk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfTicketRecentlyUsedFormTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketRecentlyUsedFormTemplateIds");
            final int _cursorIndexOfChangeRecentlyUsedFormTemplateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "changeRecentlyUsedFormTemplateIds");
            final int _cursorIndexOfUserFk = CursorUtil.getColumnIndexOrThrow(_cursor, "userFk");
            final FormTemplateStoreEntity _result;
            // As in the other single-row readers, any extra rows for the same userFk are ignored.
            if (_cursor.moveToFirst()) {
                final Long _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                }
                final String _tmpTicketRecentlyUsedFormTemplateIds;
                if (_cursor.isNull(_cursorIndexOfTicketRecentlyUsedFormTemplateIds)) {
                    _tmpTicketRecentlyUsedFormTemplateIds = null;
                } else {
                    _tmpTicketRecentlyUsedFormTemplateIds = _cursor.getString(_cursorIndexOfTicketRecentlyUsedFormTemplateIds);
                }
                final String _tmpChangeRecentlyUsedFormTemplateIds;
                if (_cursor.isNull(_cursorIndexOfChangeRecentlyUsedFormTemplateIds)) {
                    _tmpChangeRecentlyUsedFormTemplateIds = null;
                } else {
                    _tmpChangeRecentlyUsedFormTemplateIds = _cursor.getString(_cursorIndexOfChangeRecentlyUsedFormTemplateIds);
                }
                final long _tmpUserFk;
                _tmpUserFk = _cursor.getLong(_cursorIndexOfUserFk);
                // Rebuilds the entity in the same uid, ticket ids, change ids, userFk order that
                // the insert and update adapters bind.
                _result = new FormTemplateStoreEntity(_tmpUid,_tmpTicketRecentlyUsedFormTemplateIds,_tmpChangeRecentlyUsedFormTemplateIds,_tmpUserFk);
            } else {
                // No stored row for the user gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
