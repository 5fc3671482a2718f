/*
 * Answers yes/no permission and feature questions about the signed-in user, drawing on two
 * sources. The first is the user, user detail, account detail, workspace list and asset
 * configuration from the authenticated-user interactor. The second is the bootstrap data from the
 * user repository, which carries an account-wide privileges list and a per-ability map of
 * workspace ids. Many checks first test an account feature flag and return false when it is off,
 * before the user's own privilege is looked at. Each check calls its collaborators anew, and this
 * class keeps no results between calls, so checks can be called in any order.
 */
package talnero.libraries.user.domain.interactor.impl

import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.extension.hasPrivilege
import talnero.libraries.user.domain.helper.extension.hasPrivilegeForAtLeastOneWorkspace
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor

/**
 * Holds no mutable state, so one instance can serve concurrent coroutines as far as this class is
 * concerned; every answer depends on what the two collaborators return at call time.
 */
class UserPrivilegeInteractorImpl(
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val userRepository: UserRepository
) : UserPrivilegeInteractor {
    /**
     * Read only by isAttachCiVisible and isPortalCiSearchEnabled; no privilege check consults it.
     */
    private suspend fun getAssetConfiguration() = authenticatedUserInteractor.getCurrentUserAssetConfiguration()

    /**
     * Supplies the account feature flags (itilModulesFeature, assetFeature, timeSheetsFeature)
     * that gate several checks, plus the plain account-level settings returned near the end of the
     * class.
     */
    private suspend fun getCurrentAccountDetail() = authenticatedUserInteractor.getCurrentUserAccountDetail()

    private suspend fun getCurrentUser() = authenticatedUserInteractor.getCurrentUser()

    private suspend fun getCurrentUserDetail() = authenticatedUserInteractor.getCurrentUserDetail()

    /**
     * In the gated checks this is called inside the return expression, so it is fetched only after
     * the feature flag has passed.
     */
    private suspend fun getWorkspaces() = authenticatedUserInteractor.getCurrentUserWorkspaces()

    // Without a workspace the account-wide privileges decide; otherwise the ability's workspace list must
    // contain the given workspace or workspace 1.
    private suspend fun hasAbility(workspaceId: String?, ability: String) =
        with(userRepository.getBootstrapMe()) {
            // Null when the ability has no entry in the map; it is read before the branch but used
            // only in the workspace branch.
            val ids = privilegedWorkspaces[ability]
            if (workspaceId == null) {
                // The workspace map is not consulted here, so an ability granted account-wide
                // counts even if its workspace list is empty.
                privileges.contains(ability)
            } else {
                // Worked cases: workspaceId "7" with ids [3, 7] gives true; "7" with [1] gives
                // true; "7" with [] or with no map entry gives false. A non-numeric id such as
                // "abc" makes toInt throw NumberFormatException, which reaches the caller.
                ids != null && (ids.contains(workspaceId.toInt()) || ids.contains(1))
            }
        }

    private suspend fun hasAbilityForAtLeastOneWorkspace(ability: String) =
        with(userRepository.getBootstrapMe()) {
            // True only for a present, non-empty list. The account-wide privileges list is not
            // read here, so an ability that appears only there yields false.
            privilegedWorkspaces[ability].isNullOrEmpty().not()
        }

    /**
     * Checks here take one of two paths: ability-name checks like this one go through hasAbility
     * and the bootstrap data, while flag checks read a field of the user detail and pass it to the
     * hasPrivilege extension together with the workspace list.
     */
    override suspend fun canCancelTicketApprovals(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "cancel_ticket_approvals")

    override suspend fun canCreateChangeApprovalGroups(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "edit_change_approval_groups")

    /**
     * User and account detail are both fetched before the gate, so a disabled module still costs
     * those two calls but not the workspace lookup.
     */
    override suspend fun canCreateChanges(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        // With the change module off, the answer is false whatever privilege the user detail
        // holds.
        if (accountDetail.itilModulesFeature.not()) return false
        // workspaceId may be null; how null or an unknown id is judged is decided by the
        // hasPrivilege extension, not here.
        return userDetail.canCreateChanges.hasPrivilege(workspaceId, getWorkspaces())
    }

    /**
     * The at-least-one variant needs no workspace list, so getWorkspaces is never called on this
     * path.
     */
    override suspend fun canCreateChangesForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.itilModulesFeature.not()) return false
        return userDetail.canCreateChanges.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canCreateTicketApprovalGroups(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "edit_ticket_approval_groups")

    /**
     * Configuration-item checks are gated on assetFeature rather than the change module flag.
     */
    override suspend fun canDeleteCI(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (!accountDetail.assetFeature) return false
        return userDetail.canDeleteCI.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canDeleteChanges(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.itilModulesFeature.not()) return false
        return userDetail.canDeleteChanges.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canDeleteChangesForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.itilModulesFeature.not()) return false
        return userDetail.canDeleteChanges.hasPrivilegeForAtLeastOneWorkspace()
    }

    /**
     * Contact checks have no account feature gate; only the user detail privilege decides.
     */
    override suspend fun canDeleteContact(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canDeleteContact.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canDeleteContactForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canDeleteContact.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canDeleteTicket(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canDeleteTicket.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canDeleteTicketForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canDeleteTicket.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canEditChanges(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.itilModulesFeature.not()) return false
        return userDetail.canEditChanges.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canEditConversation(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canEditConversation.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canEditNote(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "edit_note")

    override suspend fun canEditNoteOwn(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "edit_note_own")

    override suspend fun canEditTicketProperties(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canEditTicketProperties.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canEditTicketPropertiesForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canEditTicketProperties.hasPrivilegeForAtLeastOneWorkspace()
    }

    /**
     * Time entry checks are gated on timeSheetsFeature; there is no at-least-one-workspace variant
     * for them.
     */
    override suspend fun canEditTimeEntries(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.timeSheetsFeature.not()) return false
        return userDetail.canEditTimeEntries.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canForwardTicket(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canForwardTicket.hasPrivilege(workspaceId, getWorkspaces())
    }

    /**
     * No account or enablement flag is tested here; isFreddyResolutionNotesEnabled reads a
     * separate user-detail flag, so a caller that needs both conditions must call both methods.
     */
    override suspend fun canFreddyGenerateResolutionNotes(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canFreddyGenerateResolutionNotes.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canFreddyGenerateTicketSummary(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canFreddyGenerateTicketSummary.hasPrivilege(workspaceId, getWorkspaces())
    }

    /**
     * Only the at-least-one form exists for this ability, so it returns true if any workspace list
     * for manage_agents is non-empty.
     */
    override suspend fun canManageAgentsForAtLeastOneWorkspace(): Boolean =
        hasAbilityForAtLeastOneWorkspace("manage_agents")

    override suspend fun canManageCI(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (!accountDetail.assetFeature) return false
        return userDetail.canManageCI.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canManageCIForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (!accountDetail.assetFeature) return false
        return userDetail.canManageCI.hasPrivilegeForAtLeastOneWorkspace()
    }

    /**
     * Unlike the other change checks, this reads manageChangeTasks without testing
     * itilModulesFeature.
     */
    override suspend fun canManageChangeTasks(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.manageChangeTasks.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canManageContact(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canManageContact.hasPrivilege(workspaceId, getWorkspaces())
    }

    /**
     * manageScenarios and manageTicketTasks below are read the same way, without any account
     * feature gate.
     */
    override suspend fun canManageScenarios(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.manageScenarios.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canManageTicketTasks(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.manageTicketTasks.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canManageTickets(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canManageTickets.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canMergeOrSplitTickets(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canMergeOrSplitTickets.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canMergeOrSplitTicketsForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canMergeOrSplitTickets.hasPrivilegeForAtLeastOneWorkspace()
    }

    /**
     * Moving changes is an ability-name check, so it also skips the itilModulesFeature gate that
     * the flag-based change checks apply.
     */
    override suspend fun canMoveChanges(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "move_changes")

    override suspend fun canMoveTickets(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "move_tickets")

    /**
     * With a null workspaceId this is decided by the account-wide privileges list alone.
     */
    override suspend fun canOverrideShifts(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "override_shifts")

    override suspend fun canReplyTicket(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canReplyTicket.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canViewCI(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (!accountDetail.assetFeature) return false
        return userDetail.canViewCI.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canViewCIForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (!accountDetail.assetFeature) return false
        return userDetail.canViewCI.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canViewChanges(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.itilModulesFeature.not()) return false
        return userDetail.canViewChanges.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canViewChangesForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.itilModulesFeature.not()) return false
        return userDetail.canViewChanges.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canViewContacts(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canViewContacts.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canViewContactsForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canViewContacts.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canViewSolutions(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canViewSolutions.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun canViewSolutionsForAtLeastOneWorkspace(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.canViewSolutions.hasPrivilegeForAtLeastOneWorkspace()
    }

    override suspend fun canViewTimeEntries(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        val accountDetail = getCurrentAccountDetail()
        if (accountDetail.timeSheetsFeature.not()) return false
        return userDetail.canViewTimeEntries.hasPrivilege(workspaceId, getWorkspaces())
    }

    override suspend fun hasAdminTasks(workspaceId: String?): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.adminTasks.hasPrivilege(workspaceId, getWorkspaces())
    }

    /**
     * Depends only on the user's role via isAgent; no account flag or workspace is consulted.
     */
    override suspend fun hasFormTemplateFeature(): Boolean {
        val user = getCurrentUser()
        return user.isAgent()
    }

    /**
     * These three ability-name checks follow the hasAbility rule, so a workspace whose id is
     * missing from the list is still allowed when 1 is in it.
     */
    override suspend fun hasFreddyCopilot(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "freddy_co_pilot")

    override suspend fun hasFreddyReplySuggester(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "reply_suggester")

    override suspend fun hasFreddyWritingAssistant(workspaceId: String?): Boolean =
        hasAbility(workspaceId, "ai_writing_assistant")

    /**
     * Account-level settings from here on take no workspace and pass the stored flag through
     * unchanged.
     */
    override suspend fun hasServiceCatalogFeature(): Boolean {
        val accountDetail = getCurrentAccountDetail()
        return accountDetail.serviceCatalogFeature
    }

    override suspend fun isAnalyticsEnabled(): Boolean {
        val accountDetail = getCurrentAccountDetail()
        return accountDetail.analyticsEnabled
    }

    /**
     * Asset configuration values are returned as stored; assetFeature is not checked first, unlike
     * the configuration-item privilege checks.
     */
    override suspend fun isAttachCiVisible(): Boolean {
        val assetConfiguration = getAssetConfiguration()
        return assetConfiguration.isAttachCIVisible
    }

    /**
     * Reads only the enablement flag; the matching per-workspace privilege is checked by
     * canFreddyGenerateResolutionNotes.
     */
    override suspend fun isFreddyResolutionNotesEnabled(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.isFreddyResolutionNotesEnabled
    }

    override suspend fun isFreddyTicketSummaryEnabled(): Boolean {
        val userDetail = getCurrentUserDetail()
        return userDetail.isFreddyTicketSummaryEnabled
    }

    /**
     * Both conditions must hold: an agent gets false even with hybridView on, and a requester gets
     * false when the account has hybridView off.
     */
    override suspend fun isHybridWeb(): Boolean {
        val user = getCurrentUser()
        val accountDetail = getCurrentAccountDetail()
        return user.isRequester() && accountDetail.hybridView
    }

    override suspend fun isPortalCiSearchEnabled(): Boolean {
        val assetConfiguration = getAssetConfiguration()
        return assetConfiguration.portalCISearchEnabled
    }

    /**
     * Returns the account flag alone; the user's role is not checked here.
     */
    override suspend fun isPortalRequesterSearch(): Boolean {
        val accountDetail = getCurrentAccountDetail()
        return accountDetail.portalRequesterSearch
    }
}
