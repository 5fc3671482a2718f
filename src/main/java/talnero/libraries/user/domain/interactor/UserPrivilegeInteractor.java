package talnero.libraries.user.domain.interactor;

import gl.d;

/**
 * Permission and feature checks. Methods that take workspaceId answer for that one workspace. The
 * ForAtLeastOneWorkspace variants take no workspace, so they are the ones to use where no
 * workspace has been chosen.
 */
public interface UserPrivilegeInteractor {
    Object canCancelTicketApprovals(String workspaceId, d continuation);

    Object canCreateChangeApprovalGroups(String workspaceId, d continuation);

    Object canCreateChanges(String workspaceId, d continuation);

    /**
     * Only some checks have both a per-workspace and an any-workspace form. For example,
     * canCreateChanges has both, but canEditChanges has only the per-workspace form. Add both
     * forms when a new check must work before a workspace is picked.
     */
    Object canCreateChangesForAtLeastOneWorkspace(d continuation);

    Object canCreateTicketApprovalGroups(String workspaceId, d continuation);

    Object canDeleteCI(String workspaceId, d continuation);

    Object canDeleteChanges(String workspaceId, d continuation);

    Object canDeleteChangesForAtLeastOneWorkspace(d continuation);

    Object canDeleteContact(String workspaceId, d continuation);

    Object canDeleteContactForAtLeastOneWorkspace(d continuation);

    Object canDeleteTicket(String workspaceId, d continuation);

    Object canDeleteTicketForAtLeastOneWorkspace(d continuation);

    Object canEditChanges(String workspaceId, d continuation);

    Object canEditConversation(String workspaceId, d continuation);

    Object canEditNote(String workspaceId, d continuation);

    Object canEditNoteOwn(String workspaceId, d continuation);

    Object canEditTicketProperties(String workspaceId, d continuation);

    Object canEditTicketPropertiesForAtLeastOneWorkspace(d continuation);

    Object canEditTimeEntries(String workspaceId, d continuation);

    Object canForwardTicket(String workspaceId, d continuation);

    Object canFreddyGenerateResolutionNotes(String workspaceId, d continuation);

    Object canFreddyGenerateTicketSummary(String workspaceId, d continuation);

    Object canManageAgentsForAtLeastOneWorkspace(d continuation);

    Object canManageCI(String workspaceId, d continuation);

    Object canManageCIForAtLeastOneWorkspace(d continuation);

    Object canManageChangeTasks(String workspaceId, d continuation);

    Object canManageContact(String workspaceId, d continuation);

    Object canManageScenarios(String workspaceId, d continuation);

    Object canManageTicketTasks(String workspaceId, d continuation);

    Object canManageTickets(String workspaceId, d continuation);

    Object canMergeOrSplitTickets(String workspaceId, d continuation);

    Object canMergeOrSplitTicketsForAtLeastOneWorkspace(d continuation);

    Object canMoveChanges(String workspaceId, d continuation);

    Object canMoveTickets(String workspaceId, d continuation);

    Object canOverrideShifts(String workspaceId, d continuation);

    Object canReplyTicket(String workspaceId, d continuation);

    Object canViewCI(String workspaceId, d continuation);

    Object canViewCIForAtLeastOneWorkspace(d continuation);

    Object canViewChanges(String workspaceId, d continuation);

    Object canViewChangesForAtLeastOneWorkspace(d continuation);

    Object canViewContacts(String workspaceId, d continuation);

    Object canViewContactsForAtLeastOneWorkspace(d continuation);

    Object canViewSolutions(String workspaceId, d continuation);

    Object canViewSolutionsForAtLeastOneWorkspace(d continuation);

    Object canViewTimeEntries(String workspaceId, d continuation);

    Object hasAdminTasks(String workspaceId, d continuation);

    /**
     * From here on the checks take no workspaceId, so their answer cannot vary with a workspace
     * passed in.
     */
    Object hasFormTemplateFeature(d continuation);

    Object hasFreddyCopilot(String workspaceId, d continuation);

    Object hasFreddyReplySuggester(String workspaceId, d continuation);

    Object hasFreddyWritingAssistant(String workspaceId, d continuation);

    Object hasServiceCatalogFeature(d continuation);

    Object isAnalyticsEnabled(d continuation);

    Object isAttachCiVisible(d continuation);

    Object isFreddyResolutionNotesEnabled(d continuation);

    Object isFreddyTicketSummaryEnabled(d continuation);

    Object isHybridWeb(d continuation);

    Object isPortalCiSearchEnabled(d continuation);

    Object isPortalRequesterSearch(d continuation);
}
