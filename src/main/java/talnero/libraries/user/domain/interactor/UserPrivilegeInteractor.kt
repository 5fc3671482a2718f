/*
 * Suspending Boolean checks of permissions and features. Most take a nullable workspaceId. Those
 * named ForAtLeastOneWorkspace take nothing and sit beside a per-workspace check of the same name,
 * except canManageAgentsForAtLeastOneWorkspace, which has no such partner here. The other
 * no-argument checks are hasFormTemplateFeature, hasServiceCatalogFeature and every is check, so a
 * caller holding a workspace picks the scoped form and a caller without one picks the
 * argument-free form.
 */
package talnero.libraries.user.domain.interactor


interface UserPrivilegeInteractor {
    /**
     * workspaceId is nullable here, as in every per-workspace check of this interface.
     */
    suspend fun canCancelTicketApprovals(workspaceId: String?): Boolean

    suspend fun canCreateChangeApprovalGroups(workspaceId: String?): Boolean

    suspend fun canCreateChanges(workspaceId: String?): Boolean

    suspend fun canCreateChangesForAtLeastOneWorkspace(): Boolean

    suspend fun canCreateTicketApprovalGroups(workspaceId: String?): Boolean

    suspend fun canDeleteCI(workspaceId: String?): Boolean

    suspend fun canDeleteChanges(workspaceId: String?): Boolean

    suspend fun canDeleteChangesForAtLeastOneWorkspace(): Boolean

    suspend fun canDeleteContact(workspaceId: String?): Boolean

    suspend fun canDeleteContactForAtLeastOneWorkspace(): Boolean

    suspend fun canDeleteTicket(workspaceId: String?): Boolean

    suspend fun canDeleteTicketForAtLeastOneWorkspace(): Boolean

    suspend fun canEditChanges(workspaceId: String?): Boolean

    suspend fun canEditConversation(workspaceId: String?): Boolean

    suspend fun canEditNote(workspaceId: String?): Boolean

    /**
     * Separate from canEditNote; the contract ties neither result to the other.
     */
    suspend fun canEditNoteOwn(workspaceId: String?): Boolean

    suspend fun canEditTicketProperties(workspaceId: String?): Boolean

    suspend fun canEditTicketPropertiesForAtLeastOneWorkspace(): Boolean

    suspend fun canEditTimeEntries(workspaceId: String?): Boolean

    suspend fun canForwardTicket(workspaceId: String?): Boolean

    /**
     * This and canFreddyGenerateTicketSummary take a workspace, while
     * isFreddyResolutionNotesEnabled and isFreddyTicketSummaryEnabled take none.
     */
    suspend fun canFreddyGenerateResolutionNotes(workspaceId: String?): Boolean

    suspend fun canFreddyGenerateTicketSummary(workspaceId: String?): Boolean

    suspend fun canManageAgentsForAtLeastOneWorkspace(): Boolean

    suspend fun canManageCI(workspaceId: String?): Boolean

    suspend fun canManageCIForAtLeastOneWorkspace(): Boolean

    suspend fun canManageChangeTasks(workspaceId: String?): Boolean

    suspend fun canManageContact(workspaceId: String?): Boolean

    suspend fun canManageScenarios(workspaceId: String?): Boolean

    suspend fun canManageTicketTasks(workspaceId: String?): Boolean

    suspend fun canManageTickets(workspaceId: String?): Boolean

    suspend fun canMergeOrSplitTickets(workspaceId: String?): Boolean

    suspend fun canMergeOrSplitTicketsForAtLeastOneWorkspace(): Boolean

    suspend fun canMoveChanges(workspaceId: String?): Boolean

    suspend fun canMoveTickets(workspaceId: String?): Boolean

    suspend fun canOverrideShifts(workspaceId: String?): Boolean

    suspend fun canReplyTicket(workspaceId: String?): Boolean

    /**
     * canViewCI, canManageCI and canDeleteCI are independent checks; the contract derives none
     * from another.
     */
    suspend fun canViewCI(workspaceId: String?): Boolean

    suspend fun canViewCIForAtLeastOneWorkspace(): Boolean

    suspend fun canViewChanges(workspaceId: String?): Boolean

    suspend fun canViewChangesForAtLeastOneWorkspace(): Boolean

    suspend fun canViewContacts(workspaceId: String?): Boolean

    suspend fun canViewContactsForAtLeastOneWorkspace(): Boolean

    suspend fun canViewSolutions(workspaceId: String?): Boolean

    suspend fun canViewSolutionsForAtLeastOneWorkspace(): Boolean

    /**
     * Paired with canEditTimeEntries; neither result is computed from the other in this contract.
     */
    suspend fun canViewTimeEntries(workspaceId: String?): Boolean

    /**
     * Named like a feature check but, unlike hasFormTemplateFeature and hasServiceCatalogFeature,
     * it takes a workspaceId.
     */
    suspend fun hasAdminTasks(workspaceId: String?): Boolean

    suspend fun hasFormTemplateFeature(): Boolean

    /**
     * hasFreddyCopilot, hasFreddyReplySuggester and hasFreddyWritingAssistant each take a
     * workspaceId.
     */
    suspend fun hasFreddyCopilot(workspaceId: String?): Boolean

    suspend fun hasFreddyReplySuggester(workspaceId: String?): Boolean

    suspend fun hasFreddyWritingAssistant(workspaceId: String?): Boolean

    suspend fun hasServiceCatalogFeature(): Boolean

    suspend fun isAnalyticsEnabled(): Boolean

    suspend fun isAttachCiVisible(): Boolean

    suspend fun isFreddyResolutionNotesEnabled(): Boolean

    suspend fun isFreddyTicketSummaryEnabled(): Boolean

    suspend fun isHybridWeb(): Boolean

    suspend fun isPortalCiSearchEnabled(): Boolean

    suspend fun isPortalRequesterSearch(): Boolean
}
