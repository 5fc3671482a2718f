/*
 * Data record of preferences: ringtone text, a vibration flag, notification flags, home page text
 * and view-visibility flags.
 */
package app.store

data class SettingsStoreEntity(
        val uid: Long?,
        var notificationRingtoneUri: String?,
        var isVibrationSelected: Boolean?,
        val isTicketStatusUpdatedNotification: Boolean?,
        val isTicketResponseNotification: Boolean?,
        val isTicketCreatedNotification: Boolean?,
        val isTicketAssignedToGroupNotification: Boolean?,
        val isTicketAssignedToMeNotification: Boolean?,
        val isNewServiceRequestApprovalNotification: Boolean?,
        val isServiceRequestApprovedOrRejectedNotification: Boolean?,
        val isChangeApprovedOrRejectedNotification: Boolean?,
        val isChangeApprovalAssignedToMeNotification: Boolean?,
        val isTaskAssignedToMeNotification: Boolean?,
        val isCompletionOfTaskAssignedToMeNotification: Boolean?,
        var isTodoNotification: Boolean?,
        var homePage: String?,
        var isTicketStatusViewVisible: Boolean?,
        var isAgentViewVisible: Boolean?,
        var isTicketPriorityViewVisible: Boolean?,
        val userFk: Long
)
