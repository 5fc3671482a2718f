/*
 * Holds one user's profile, display settings, token and permissions as one immutable value
 * compared field by field. Most permissions are a Privilege, which is either a plain flag or a
 * list of strings, and group ids and agent scopes likewise take one of two shapes, so readers must
 * match on the subtype first.
 */
package talnero.libraries.user.data.model.user

import java.time.ZoneId

/**
 * A few fields, such as canViewTasks and the two enabled flags, are plain Booleans rather than
 * Privilege values.
 */
data class UserDetail(
    val id: String,
    val language: String,
    val displayName: String,
    val userTimeZone: ZoneId,
    val userTimeFormat: TimeFormat,
    val avatarUrl: String?,
    val roles: List<Role>,
    val irisJwtToken: String,
    val userGroupIds: GroupIdsEnum,
    val agentScopes: AgentScopeEnum?,
    val canDeleteTicket: Privilege,
    val canViewContacts: Privilege,
    val canDeleteContact: Privilege,
    val canEditTicketProperties: Privilege,
    val canViewSolutions: Privilege,
    val canMergeOrSplitTickets: Privilege,
    val canReplyTicket: Privilege,
    val manageScenarios: Privilege,
    val canViewTimeEntries: Privilege,
    val canEditTimeEntries: Privilege,
    val canForwardTicket: Privilege,
    val canEditConversation: Privilege,
    val canManageTickets: Privilege,
    val canManageContact: Privilege,
    val canViewChanges: Privilege,
    val canCreateChanges: Privilege,
    val canEditChanges: Privilege,
    val canDeleteChanges: Privilege,
    val canViewTasks: Boolean,
    val canViewCI: Privilege,
    val canManageCI: Privilege,
    val canDeleteCI: Privilege,
    val canSeeAllTicketsFromAssociatedDepartments: Boolean,
    val adminTasks: Privilege,
    val manageTicketTasks: Privilege,
    val manageChangeTasks: Privilege,
    val canFreddyGenerateResolutionNotes: Privilege,
    val canFreddyGenerateTicketSummary: Privilege,
    val isFreddyResolutionNotesEnabled: Boolean,
    val isFreddyTicketSummaryEnabled: Boolean
) {

    /**
     * The value field holds the text form, "12h" or "24h".
     */
    enum class TimeFormat(val value: String) {
        TF_12("12h"),

        TF_24("24h")
    }

    /**
     * Being sealed, a when over Privilege is exhaustive with just these two cases.
     */
    sealed interface Privilege {
        data class Esm(val privileges: List<String>) : Privilege

        data class NonEsm(val privilege: Boolean) : Privilege
    }

    sealed interface GroupIdsEnum {
        data class Esm(val groupIdsMap: Map<String, List<String>>) : GroupIdsEnum

        data class NonEsm(val groupIds: List<String>) : GroupIdsEnum
    }

    sealed interface AgentScopeEnum {
        /**
         * Only this shape allows a null scope, while Esm maps each key to a non-null AgentScope.
         */
        data class NonEsm(val agentScope: AgentScope?) : AgentScopeEnum

        data class Esm(val agentScopeMap: Map<String, AgentScope>) : AgentScopeEnum
    }
}
