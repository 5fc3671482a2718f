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

/**
 * One repository covers several stores. Every per-user getter is keyed by userId, and list
 * customizations are also keyed by a module string.
 */
interface ListSettingsRepository {
    // Ticket list settings (TicketStore)
    fun updateListViewSetting(settingsEntity: TicketStoreEntity)

    fun saveListViewSetting(settingsEntity: TicketStoreEntity)

    fun getListViewSetting(userId: Long): TicketStoreEntity

    // User settings (SettingsStore)
    fun saveUserSetting(settingsEntity: SettingsStoreEntity)

    fun getUserSetting(userId: Long): SettingsStoreEntity

    fun deleteUserSetting(settingsEntity: SettingsStoreEntity)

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
    fun getAllListItems(): List<ListCustomizationSettingsEntity>

    fun getListItems(
        userId: Long,
        module: String,
    ): List<ListCustomizationSettingsEntity>

    fun saveListItems(
        items: List<ListCustomizationSettingsEntity>,
        module: String,
        userId: Long,
    )

    fun deleteListItemsForModule(
        userId: Long,
        module: String,
    )

    fun saveCustomSettings(customSettings: List<ListCustomizationSettingsEntity>)

    /**
     * Seeds default settings and list customization fields for a user.
     */
    object ListSettingsDefaults {
        // Writes one default row into each settings store, then four list fields per module.
        // Callers that want different fields use applyCustomSettings afterwards.
        fun seedDefaultSettings(
            dao: ListSettingsRepository,
            userId: Long,
            userType: User.UserType,
        ) {
            dao.saveListViewSetting(TicketStoreEntity(userId = userId))
            dao.saveDisplaySetting(FormTemplateStoreEntity(userId = userId))
            dao.saveNotificationSetting(DashboardStoreEntity(userId = userId))
            // The safe call covers a null platform URI, so ringTone may be stored as null.
            val defaultNotificationUri = Settings.System.DEFAULT_NOTIFICATION_URI?.toString()
            // Agents start with every ticket-event toggle on and assignedToYou off. Every other
            // user type gets the reverse. Both keep cc and automation on, and mention and email
            // off.
            if (userType == User.UserType.AGENT) {
                dao.saveUserSetting(
                    SettingsStoreEntity(
                        userId = userId,
                        sendingNotificationsEnabled = true,
                        ringTone = defaultNotificationUri,
                        assignedToYou = false,
                        cc = true,
                        mention = false,
                        emailNotificationEnabled = false,
                        aiAgentsNotificationEnabled = true,
                        assignmentTicketEnabled = true,
                        ticketAssignedEnabled = true,
                        ticketReceivedEnabled = true,
                        ticketLevelEnabled = true,
                        ticketReplyEnabled = true,
                        ticketClosedEnabled = true,
                        automationEnabled = true,
                    ),
                )
            } else {
                dao.saveUserSetting(
                    SettingsStoreEntity(
                        userId = userId,
                        sendingNotificationsEnabled = true,
                        ringTone = defaultNotificationUri,
                        assignedToYou = true,
                        cc = true,
                        mention = false,
                        emailNotificationEnabled = false,
                        aiAgentsNotificationEnabled = false,
                        assignmentTicketEnabled = false,
                        ticketAssignedEnabled = false,
                        ticketReceivedEnabled = false,
                        ticketLevelEnabled = false,
                        ticketReplyEnabled = false,
                        ticketClosedEnabled = false,
                        automationEnabled = true,
                    ),
                )
            }

            // Assets list fields
            dao.saveListItems(
                buildList {
                    // Positions 1 to 4 set the display order. Each entity repeats the module and
                    // userId that are also passed to saveListItems below, so the two must stay in
                    // step.
                    add(
                        ListCustomizationSettingsEntity(
                            position = 1,
                            fieldName = AssetListItemDefaultFields.ASSET_TAG.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 2,
                            fieldName = AssetListItemDefaultFields.LOCATION.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 3,
                            fieldName = AssetListItemDefaultFields.DEPARTMENT.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 4,
                            fieldName = AssetListItemDefaultFields.MANAGED_BY.fieldName,
                            module = ModuleType2.ASSETS.type,
                            userId = userId,
                        ),
                    )
                },
                ModuleType2.ASSETS.type,
                userId,
            )

            // Changes list fields
            dao.saveListItems(
                buildList {
                    add(
                        ListCustomizationSettingsEntity(
                            position = 1,
                            fieldName = ChangeListItemDefaultFields.STATUS_NAME.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 2,
                            fieldName = ChangeListItemDefaultFields.IMPACT_NAME.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 3,
                            fieldName = ChangeListItemDefaultFields.OWNER_NAME.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 4,
                            fieldName = ChangeListItemDefaultFields.CHANGE_TYPE.fieldName,
                            module = ModuleType2.CHANGES.type,
                            userId = userId,
                        ),
                    )
                },
                ModuleType2.CHANGES.type,
                userId,
            )

            // Tickets list fields
            dao.saveListItems(
                buildList {
                    add(
                        ListCustomizationSettingsEntity(
                            position = 1,
                            fieldName = TicketListItemDefaultFields.REQUESTER_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 2,
                            fieldName = TicketListItemDefaultFields.AGENT_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 3,
                            fieldName = TicketListItemDefaultFields.STATUS_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userId = userId,
                        ),
                    )
                    add(
                        ListCustomizationSettingsEntity(
                            position = 4,
                            fieldName = TicketListItemDefaultFields.PRIORITY_NAME.fieldName,
                            module = ModuleType2.TICKETS.type,
                            userId = userId,
                        ),
                    )
                },
                ModuleType2.TICKETS.type,
                userId,
            )
        }

        // Deletes before saving so the new list replaces the module's previous fields instead of
        // adding to them. The delete is limited to this user and module, but saveCustomSettings
        // writes whatever entities it is given.
        fun applyCustomSettings(
            dao: ListSettingsRepository,
            customSettings: List<ListCustomizationSettingsEntity>,
            module: String,
            userId: Long,
        ) {
            // Swapping these two calls would delete the rows that were just saved.
            dao.deleteListItemsForModule(userId, module)
            dao.saveCustomSettings(customSettings)
        }
    }
}
