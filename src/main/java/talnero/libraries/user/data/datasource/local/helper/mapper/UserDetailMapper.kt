/*
 * Converts the user detail and role API models into domain models and fills gaps along the way. A
 * null role list becomes empty, an unparsable time zone is logged and replaced by the system
 * default, and an unknown time format becomes 12-hour. toTimeFormat is public, so other mappers
 * share the same fallback.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.model.UserDetailAPIModel
import talnero.libraries.user.data.model.user.Role
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.data.model.user.UserDetail.TimeFormat
import java.time.ZoneId
import app.logging.Logger2

private const val TAG = "UserDetailMapper"

/**
 * Most fields pass straight through. Each privilege field goes through mapToPrivilege, and group
 * ids and agent scopes go through their own helpers. The is-prefixed API flags are passed on
 * unchanged under new names.
 */
fun UserDetailAPIModel.toDataModel(): UserDetail {
    return UserDetail(
        id = id,
        language = language,
        displayName = displayName,
        userTimeZone = userTimeZone.getZoneId(),
        userTimeFormat = userTimeFormat.toTimeFormat(),
        avatarUrl = avatarUrl,
        userGroupIds = userGroupIds.mapToUserGroupIds(),
        roles = roles?.map { it.toDataModel() } ?: emptyList(),
        irisJwtToken = irisJwtToken,
        agentScopes = agentScopes.mapToAgentScope(),
        canViewTasks = isCanViewTasks,
        canSeeAllTicketsFromAssociatedDepartments = isCanSeeAllTicketsFromAssociatedDepartments,
        canDeleteTicket = canDeleteTicket.mapToPrivilege(),
        canViewContacts = canViewContacts.mapToPrivilege(),
        canDeleteContact = canDeleteContact.mapToPrivilege(),
        canEditTicketProperties = canEditTicketProperties.mapToPrivilege(),
        canViewSolutions = canViewSolutions.mapToPrivilege(),
        canMergeOrSplitTickets = canMergeOrSplitTickets.mapToPrivilege(),
        canReplyTicket = canReplyTicket.mapToPrivilege(),
        manageScenarios = manageScenarios.mapToPrivilege(),
        canViewTimeEntries = canViewTimeEntries.mapToPrivilege(),
        canEditTimeEntries = canEditTimeEntries.mapToPrivilege(),
        canForwardTicket = canForwardTicket.mapToPrivilege(),
        canEditConversation = canEditConversation.mapToPrivilege(),
        canManageTickets = canManageTickets.mapToPrivilege(),
        canManageContact = canManageContact.mapToPrivilege(),
        canViewChanges = canViewChanges.mapToPrivilege(),
        canCreateChanges = canCreateChanges.mapToPrivilege(),
        canEditChanges = canEditChanges.mapToPrivilege(),
        canDeleteChanges = canDeleteChanges.mapToPrivilege(),
        canViewCI = canViewCi.mapToPrivilege(),
        canManageCI = canManageCi.mapToPrivilege(),
        canDeleteCI = canDeleteCi.mapToPrivilege(),
        adminTasks = adminTasks.mapToPrivilege(),
        manageTicketTasks = manageTicketTasks.mapToPrivilege(),
        manageChangeTasks = manageChangeTasks.mapToPrivilege(),
        canFreddyGenerateResolutionNotes = canGenerateResolutionNotes.mapToPrivilege(),
        isFreddyResolutionNotesEnabled = isResolutionNotesEnabled,
        canFreddyGenerateTicketSummary = canGenerateTicketSummary.mapToPrivilege(),
        isFreddyTicketSummaryEnabled = isTicketSummaryEnabled,
    )
}

fun UserDetailAPIModel.RoleAPIModel.toDataModel(): Role {
    return Role(
        id = id,
        name = name,
        defaultRole = isDefaultRole
    )
}

/**
 * ZoneId.of throws for a malformed or unknown zone id, so a bad userTimeZone does not fail the
 * whole mapping. The exception is logged under TAG and the device's default zone is used instead.
 */
private fun String.getZoneId(): ZoneId {
    return try {
        ZoneId.of(this)
    } catch (ex: Exception) {
        Logger2.logException(TAG, ex)
        ZoneId.systemDefault()
    }
}

/**
 * Compares against each TimeFormat's value string. Null, or any string matching neither value,
 * such as a misspelled format, yields TF_12.
 */
fun String?.toTimeFormat(): TimeFormat {
    return when (this) {
        TimeFormat.TF_12.value -> TimeFormat.TF_12
        TimeFormat.TF_24.value -> TimeFormat.TF_24
        else -> TimeFormat.TF_12
    }
}
