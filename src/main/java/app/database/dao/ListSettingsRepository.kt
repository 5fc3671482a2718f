/*
 * Declares the storage operations for a user's list, display, notification and general settings,
 * each read by user id, plus list-field customization rows kept per module. ListSettingsDefaults
 * works only through this interface. seedDefaultSettings writes a full starting set of rows for
 * one user, and applyCustomSettings replaces the field rows of one module. Every row written in
 * ListSettingsDefaults carries the given user id as userFk.
 */
package app.database.dao

import android.provider.Settings
import account.ModuleType2
import app.store.DashboardStoreEntity
import app.store.FormTemplateStoreEntity
import app.store.ListCustomizationSettingsEntity
import app.store.SettingsStoreEntity
import app.store.TicketStoreEntity
import com.talnero.helpdesk.domain.common.util.ChangeListItemDefaultFields
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields
import talnero.libraries.common.business.data.model.asset.AssetListItemDefaultFields
import talnero.libraries.user.data.model.user.User

interface ListSettingsRepository {
    // Ticket list settings (TicketStore)
    fun updateListViewSetting(settingsEntity: TicketStoreEntity)

    /**
     * seedDefaultSettings calls this with a row whose values are all null except the trailing user
     * id.
     */
    fun saveListViewSetting(settingsEntity: TicketStoreEntity)

    /**
     * The getters here declare non-null return types, so an implementation has to return a row or
     * throw for a user id it has no row for.
     */
    fun getListViewSetting(userId: Long): TicketStoreEntity

    // User settings (SettingsStore)
    fun saveUserSetting(settingsEntity: SettingsStoreEntity)

    fun getUserSetting(userId: Long): SettingsStoreEntity

    fun updateUserSetting(settingsEntity: SettingsStoreEntity)

    fun updateUserType(
        userId: Long,
        type: User.UserType,
    )

    // Form template / display (FormTemplateStore)
    fun updateDisplaySetting(settingsEntity: FormTemplateStoreEntity)

    fun saveDisplaySetting(settingsEntity: FormTemplateStoreEntity)

    fun getDisplaySetting(userId: Long): FormTemplateStoreEntity

    // Dashboard / notification (DashboardStore)
    fun saveNotificationSetting(settingsEntity: DashboardStoreEntity)

    fun updateNotificationSetting(settingsEntity: DashboardStoreEntity)

    fun getNotificationSetting(userId: Long): DashboardStoreEntity

    // List item customizations
    fun getAllListItems(): List<TicketStoreEntity>

    /**
     * seedDefaultSettings always passes a ModuleType2 type value as module; other callers may pass
     * any string.
     */
    fun getListItems(
        userId: Long,
        module: String,
    ): List<ListCustomizationSettingsEntity>

    /**
     * seedDefaultSettings passes the same module and user id that every item already carries in
     * module and userFk.
     */
    fun saveListItems(
        items: List<ListCustomizationSettingsEntity>,
        module: String,
        userId: Long,
    )

    /**
     * applyCustomSettings calls this before saveCustomSettings so the module starts out empty.
     */
    fun deleteListItemsForModule(
        userId: Long,
        module: String,
    )

    /**
     * Unlike saveListItems, this takes no module or user id; applyCustomSettings pairs it with
     * deleteListItemsForModule.
     */
    fun saveCustomSettings(customSettings: List<ListCustomizationSettingsEntity>)

    /**
     * Seeds default settings and list customization fields for a user.
     */
    object ListSettingsDefaults {
        // Makes seven dao calls in a fixed order: the list, display and notification rows, then
        // the user setting, then four field rows each for assets, changes and tickets, which gives
        // twelve field rows in all. The user type changes only five notification flags.
        fun seedDefaultSettings(
            dao: ListSettingsRepository,
            userId: Long,
            userType: User.UserType,
        ) {
            // Ten positional nulls are followed by the user id.
            dao.saveListViewSetting(TicketStoreEntity(null, null, null, null, null, null, null, null, null, null, userId))
            // The display and dashboard rows below follow the same pattern: three nulls, then the
            // user id.
            dao.saveDisplaySetting(FormTemplateStoreEntity(null, null, null, userId))
            dao.saveNotificationSetting(DashboardStoreEntity(null, null, null, userId))
            // The safe call covers a null platform URI, so the ringtone may be stored as null.
            val defaultNotificationUri = Settings.System.DEFAULT_NOTIFICATION_URI?.toString()
            // Agents start with every ticket-event toggle on. Every other user type gets them off.
            if (userType == User.UserType.AGENT) {
                // For the agent row, the five ticket flags are true, the ringtone is the platform
                // default, and every other flag, homePage and visibility value is null.
                dao.saveUserSetting(
                    SettingsStoreEntity(
                        uid = null,
                        notificationRingtoneUri = defaultNotificationUri,
                        isVibrationSelected = null,
                        isTicketStatusUpdatedNotification = true,
                        isTicketResponseNotification = true,
                        isTicketCreatedNotification = true,
                        isTicketAssignedToGroupNotification = true,
                        isTicketAssignedToMeNotification = true,
                        isNewServiceRequestApprovalNotification = null,
                        isServiceRequestApprovedOrRejectedNotification = null,
                        isChangeApprovedOrRejectedNotification = null,
                        isChangeApprovalAssignedToMeNotification = null,
                        isTaskAssignedToMeNotification = null,
                        isCompletionOfTaskAssignedToMeNotification = null,
                        isTodoNotification = null,
                        homePage = null,
                        isTicketStatusViewVisible = null,
                        isAgentViewVisible = null,
                        isTicketPriorityViewVisible = null,
                        userFk = userId,
                    ),
                )
            } else {
                // This row is the same as the agent row except that the five ticket flags are
                // false. Example: a REQUESTER gets isTicketCreatedNotification = false, where an
                // AGENT gets true.
                dao.saveUserSetting(
                    SettingsStoreEntity(
                        uid = null,
                        notificationRingtoneUri = defaultNotificationUri,
                        isVibrationSelected = null,
                        isTicketStatusUpdatedNotification = false,
                        isTicketResponseNotification = false,
                        isTicketCreatedNotification = false,
                        isTicketAssignedToGroupNotification = false,
                        isTicketAssignedToMeNotification = false,
                        isNewServiceRequestApprovalNotification = null,
                        isServiceRequestApprovedOrRejectedNotification = null,
                        isChangeApprovedOrRejectedNotification = null,
                        isChangeApprovalAssignedToMeNotification = null,
                        isTaskAssignedToMeNotification = null,
                        isCompletionOfTaskAssignedToMeNotification = null,
                        isTodoNotification = null,
                        homePage = null,
                        isTicketStatusViewVisible = null,
                        isAgentViewVisible = null,
                        isTicketPriorityViewVisible = null,
                        userFk = userId,
                    ),
                )
            }

            // Assets list fields
            dao.saveListItems(
                buildList {
                    // fieldOrder restarts at 1 in each module and runs to 4. The asset order is
                    // tag, location, department, then managed-by.
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 1,
                            fieldName = AssetListItemDefaultFields.ASSET_TAG.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 2,
                            fieldName = AssetListItemDefaultFields.LOCATION.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 3,
                            fieldName = AssetListItemDefaultFields.DEPARTMENT.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 4,
                            fieldName = AssetListItemDefaultFields.MANAGED_BY.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userFk = userId,
                        ),
                    )
                },
                ModuleType2.ASSETS.type,
                userId,
            )

            // Changes list fields
            dao.saveListItems(
                buildList {
                    // The change order is status, impact, owner, then change type.
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 1,
                            fieldName = ChangeListItemDefaultFields.STATUS_NAME.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 2,
                            fieldName = ChangeListItemDefaultFields.IMPACT_NAME.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 3,
                            fieldName = ChangeListItemDefaultFields.OWNER_NAME.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 4,
                            fieldName = ChangeListItemDefaultFields.CHANGE_TYPE.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userFk = userId,
                        ),
                    )
                },
                ModuleType2.CHANGES.type,
                userId,
            )

            // Tickets list fields
            dao.saveListItems(
                buildList {
                    // The ticket order is requester, agent, status, then priority. STATUS_NAME
                    // also appears for changes, but it comes from a different enum and those rows
                    // carry a different module value.
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 1,
                            fieldName = TicketListItemDefaultFields.REQUESTER_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 2,
                            fieldName = TicketListItemDefaultFields.AGENT_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 3,
                            fieldName = TicketListItemDefaultFields.STATUS_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userFk = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            uid = null,
                            fieldOrder = 4,
                            fieldName = TicketListItemDefaultFields.PRIORITY_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userFk = userId,
                        ),
                    )
                },
                ModuleType2.TICKETS.type,
                userId,
            )
        }

        // Replaces rather than merges. Existing rows for the given user and module are deleted,
        // and then the given rows are saved as they are. The rows' own module and userFk values
        // are not compared with the arguments, so only the arguments decide what is deleted.
        fun applyCustomSettings(
            dao: ListSettingsRepository,
            customSettings: List<ListCustomizationSettingsEntity>,
            module: String,
            userId: Long,
        ) {
            // The delete has to run first: run afterwards, it would also remove the rows just
            // saved whenever they carry the same module and user.
            dao.deleteListItemsForModule(userId, module)
            dao.saveCustomSettings(customSettings)
        }
    }
}
