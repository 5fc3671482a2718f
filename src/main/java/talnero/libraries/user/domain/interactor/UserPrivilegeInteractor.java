package talnero.libraries.user.domain.interactor;

import kotlin.coroutines.Continuation;

/**
 * Permission and feature checks. Methods that take workspaceId answer for that one workspace. The
 * ForAtLeastOneWorkspace variants take no workspace, so they are the ones to use where no
 * workspace has been chosen.
 */
public interface UserPrivilegeInteractor {
    Object canCancelTicketApprovals(String workspaceId, Continuation continuation);

    Object canCreateChangeApprovalGroups(String workspaceId, Continuation continuation);

    Object canCreateChanges(String workspaceId, Continuation continuation);

    /**
     * Only some checks have both a per-workspace and an any-workspace form. For example,
     * canCreateChanges has both, but canEditChanges has only the per-workspace form. Add both
     * forms when a new check must work before a workspace is picked.
     */
    Object canCreateChangesForAtLeastOneWorkspace(Continuation continuation);

    Object canCreateTicketApprovalGroups(String workspaceId, Continuation continuation);

    Object canDeleteCI(String workspaceId, Continuation continuation);

    Object canDeleteChanges(String workspaceId, Continuation continuation);

    Object canDeleteChangesForAtLeastOneWorkspace(Continuation continuation);

    Object canDeleteContact(String workspaceId, Continuation continuation);

    Object canDeleteContactForAtLeastOneWorkspace(Continuation continuation);

    Object canDeleteTicket(String workspaceId, Continuation continuation);

    Object canDeleteTicketForAtLeastOneWorkspace(Continuation continuation);

    Object canEditChanges(String workspaceId, Continuation continuation);

    Object canEditConversation(String workspaceId, Continuation continuation);

    Object canEditNote(String workspaceId, Continuation continuation);

    Object canEditNoteOwn(String workspaceId, Continuation continuation);

    Object canEditTicketProperties(String workspaceId, Continuation continuation);

    Object canEditTicketPropertiesForAtLeastOneWorkspace(Continuation continuation);

    Object canEditTimeEntries(String workspaceId, Continuation continuation);

    Object canForwardTicket(String workspaceId, Continuation continuation);

    Object canFreddyGenerateResolutionNotes(String workspaceId, Continuation continuation);

    Object canFreddyGenerateTicketSummary(String workspaceId, Continuation continuation);

    Object canManageAgentsForAtLeastOneWorkspace(Continuation continuation);

    Object canManageCI(String workspaceId, Continuation continuation);

    Object canManageCIForAtLeastOneWorkspace(Continuation continuation);

    Object canManageChangeTasks(String workspaceId, Continuation continuation);

    Object canManageContact(String workspaceId, Continuation continuation);

    Object canManageScenarios(String workspaceId, Continuation continuation);

    Object canManageTicketTasks(String workspaceId, Continuation continuation);

    Object canManageTickets(String workspaceId, Continuation continuation);

    Object canMergeOrSplitTickets(String workspaceId, Continuation continuation);

    Object canMergeOrSplitTicketsForAtLeastOneWorkspace(Continuation continuation);

    Object canMoveChanges(String workspaceId, Continuation continuation);

    Object canMoveTickets(String workspaceId, Continuation continuation);

    Object canOverrideShifts(String workspaceId, Continuation continuation);

    Object canReplyTicket(String workspaceId, Continuation continuation);

    Object canViewCI(String workspaceId, Continuation continuation);

    Object canViewCIForAtLeastOneWorkspace(Continuation continuation);

    Object canViewChanges(String workspaceId, Continuation continuation);

    Object canViewChangesForAtLeastOneWorkspace(Continuation continuation);

    Object canViewContacts(String workspaceId, Continuation continuation);

    Object canViewContactsForAtLeastOneWorkspace(Continuation continuation);

    Object canViewSolutions(String workspaceId, Continuation continuation);

    Object canViewSolutionsForAtLeastOneWorkspace(Continuation continuation);

    Object canViewTimeEntries(String workspaceId, Continuation continuation);

    Object hasAdminTasks(String workspaceId, Continuation continuation);

    /**
     * From here on the checks take no workspaceId, so their answer cannot vary with a workspace
     * passed in.
     */
    Object hasFormTemplateFeature(Continuation continuation);

    Object hasFreddyCopilot(String workspaceId, Continuation continuation);

    Object hasFreddyReplySuggester(String workspaceId, Continuation continuation);

    Object hasFreddyWritingAssistant(String workspaceId, Continuation continuation);

    Object hasServiceCatalogFeature(Continuation continuation);

    Object isAnalyticsEnabled(Continuation continuation);

    Object isAttachCiVisible(Continuation continuation);

    Object isFreddyResolutionNotesEnabled(Continuation continuation);

    Object isFreddyTicketSummaryEnabled(Continuation continuation);

    Object isHybridWeb(Continuation continuation);

    Object isPortalCiSearchEnabled(Continuation continuation);

    Object isPortalRequesterSearch(Continuation continuation);
}
