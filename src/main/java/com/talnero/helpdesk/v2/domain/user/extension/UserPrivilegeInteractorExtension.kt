/*
 * Exposes blocking versions of UserPrivilegeInteractor checks as extension functions, each named
 * after the wrapped method plus a Sync suffix. Every wrapper runs that method inside runBlocking,
 * so the calling thread waits until the check finishes and then gets its result. The wrappers
 * share no state and need no call order; any workspaceID, null included, is passed to the wrapped
 * method unchanged, and the interactor decides what it means.
 */
package com.talnero.helpdesk.v2.domain.user.extension

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.runBlocking

/**
 * runBlocking starts a coroutine on the current thread and blocks until the block completes,
 * returning the block's last value. An exception thrown by the wrapped check is rethrown here to
 * the caller.
 */
fun UserPrivilegeInteractor.canCancelTicketApprovalsSync(workspaceID: String?): Boolean = runBlocking { canCancelTicketApprovals(workspaceID) }

fun UserPrivilegeInteractor.canCreateChangeApprovalGroupSync(workspaceID: String?): Boolean = runBlocking { canCreateChangeApprovalGroups(workspaceID) }

/**
 * No return type is declared here, so the wrapper's type is inferred from the wrapped call. If
 * that call's return type changes, this signature changes with it.
 */
fun UserPrivilegeInteractor.canCreateChangesForAtLeastOneWorkspaceSync() = runBlocking { canCreateChangesForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canCreateChangesSync(workspaceID: String?): Boolean = runBlocking { canCreateChanges(workspaceID) }

fun UserPrivilegeInteractor.canCreateTicketApprovalGroupSync(workspaceID: String?): Boolean = runBlocking { canCreateTicketApprovalGroups(workspaceID) }

fun UserPrivilegeInteractor.canDeleteCISync(workspaceID: String?): Boolean = runBlocking { canDeleteCI(workspaceID) }

/**
 * The ForAtLeastOneWorkspace wrappers take no workspace argument and forward none, so they answer
 * across workspaces rather than for a given one.
 */
fun UserPrivilegeInteractor.canDeleteChangesForAtLeastOneWorkspaceSync() = runBlocking { canDeleteChangesForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canDeleteChangesSync(workspaceID: String?): Boolean = runBlocking { canDeleteChanges(workspaceID) }

fun UserPrivilegeInteractor.canDeleteContactForAtLeastOneWorkspaceSync() = runBlocking { canDeleteContactForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canDeleteContactSync(workspaceID: String?): Boolean = runBlocking { canDeleteContact(workspaceID) }

fun UserPrivilegeInteractor.canDeleteTicketForAtLeastOneWorkspaceSync() = runBlocking { canDeleteTicketForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canDeleteTicketSync(workspaceID: String?): Boolean = runBlocking { canDeleteTicket(workspaceID) }

/**
 * Each per-workspace wrapper declares Boolean, so the compiler rejects the file if the wrapped
 * call stops returning Boolean.
 */
fun UserPrivilegeInteractor.canEditChangesSync(workspaceID: String?): Boolean = runBlocking { canEditChanges(workspaceID) }

fun UserPrivilegeInteractor.canEditConversationSync(workspaceID: String?): Boolean = runBlocking { canEditConversation(workspaceID) }

fun UserPrivilegeInteractor.canEditNoteOwnSync(workspaceID: String?): Boolean = runBlocking { canEditNoteOwn(workspaceID) }

fun UserPrivilegeInteractor.canEditNoteSync(workspaceID: String?): Boolean = runBlocking { canEditNote(workspaceID) }

fun UserPrivilegeInteractor.canEditTicketPropertiesForAtLeastOneWorkspaceSync() = runBlocking { canEditTicketPropertiesForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canEditTicketPropertiesSync(workspaceID: String?): Boolean = runBlocking { canEditTicketProperties(workspaceID) }

fun UserPrivilegeInteractor.canEditTimeEntriesSync(workspaceID: String?): Boolean = runBlocking { canEditTimeEntries(workspaceID) }

fun UserPrivilegeInteractor.canForwardTicketSync(workspaceID: String?): Boolean = runBlocking { canForwardTicket(workspaceID) }

fun UserPrivilegeInteractor.canFreddyGenerateResolutionNotesSync(workspaceID: String?): Boolean = runBlocking { canFreddyGenerateResolutionNotes(workspaceID) }

/**
 * This any-workspace check and the per-workspace one below are separate calls, so each runs its
 * own blocking wait.
 */
fun UserPrivilegeInteractor.canManageCIForAtLeastOneWorkspaceSync() = runBlocking { canManageCIForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canManageCISync(workspaceID: String?): Boolean = runBlocking { canManageCI(workspaceID) }

fun UserPrivilegeInteractor.canManageChangeTasksSync(workspaceID: String?): Boolean = runBlocking { canManageChangeTasks(workspaceID) }

fun UserPrivilegeInteractor.canManageContactSync(workspaceID: String?): Boolean = runBlocking { canManageContact(workspaceID) }

fun UserPrivilegeInteractor.canManageScenariosSync(workspaceID: String?): Boolean = runBlocking { canManageScenarios(workspaceID) }

fun UserPrivilegeInteractor.canManageTicketTasksSync(workspaceID: String?): Boolean = runBlocking { canManageTicketTasks(workspaceID) }

fun UserPrivilegeInteractor.canManageTicketsSync(workspaceID: String?): Boolean = runBlocking { canManageTickets(workspaceID) }

/**
 * Combined actions such as merge or split still come from a single wrapped call.
 */
fun UserPrivilegeInteractor.canMergeOrSplitTicketsForAtLeastOneWorkspaceSync() = runBlocking { canMergeOrSplitTicketsForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canMergeOrSplitTicketsSync(workspaceID: String?): Boolean = runBlocking { canMergeOrSplitTickets(workspaceID) }

fun UserPrivilegeInteractor.canMoveChangesSync(workspaceID: String?): Boolean = runBlocking { canMoveChanges(workspaceID) }

fun UserPrivilegeInteractor.canMoveTicketsSync(workspaceID: String?): Boolean = runBlocking { canMoveTickets(workspaceID) }

fun UserPrivilegeInteractor.canReplyTicketSync(workspaceID: String?): Boolean = runBlocking { canReplyTicket(workspaceID) }

fun UserPrivilegeInteractor.canViewCIForAtLeastOneWorkspaceSync() = runBlocking { canViewCIForAtLeastOneWorkspace() }

/**
 * Unlike its per-workspace neighbours, this wrapper declares no return type, so its type follows
 * the wrapped canViewCI call.
 */
fun UserPrivilegeInteractor.canViewCISync(workspaceID: String?) = runBlocking { canViewCI(workspaceID) }

/**
 * This is the only any-workspace wrapper that declares Boolean explicitly.
 */
fun UserPrivilegeInteractor.canViewChangesForAtLeastOneWorkspaceSync(): Boolean = runBlocking { canViewChangesForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canViewChangesSync(workspaceID: String?): Boolean = runBlocking { canViewChanges(workspaceID) }

fun UserPrivilegeInteractor.canViewContactsForAtLeastOneWorkspaceSync() = runBlocking { canViewContactsForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canViewContactsSync(workspaceID: String?): Boolean = runBlocking { canViewContacts(workspaceID) }

fun UserPrivilegeInteractor.canViewSolutionsForAtLeastOneWorkspaceSync() = runBlocking { canViewSolutionsForAtLeastOneWorkspace() }

fun UserPrivilegeInteractor.canViewSolutionsSync(workspaceID: String?): Boolean = runBlocking { canViewSolutions(workspaceID) }

fun UserPrivilegeInteractor.canViewTimeEntriesSync(workspaceID: String?): Boolean = runBlocking { canViewTimeEntries(workspaceID) }

/**
 * Even the admin task check goes through runBlocking, so it blocks the caller the same way as the
 * action checks.
 */
fun UserPrivilegeInteractor.hasAdminTasksSync(workspaceID: String?): Boolean = runBlocking { hasAdminTasks(workspaceID) }

/**
 * Feature and setting checks from here to the end take no arguments and depend only on the
 * interactor they are called on.
 */
fun UserPrivilegeInteractor.hasFormTemplateFeatureSync(): Boolean = runBlocking { hasFormTemplateFeature() }

fun UserPrivilegeInteractor.hasServiceCatalogFeatureSync(): Boolean = runBlocking { hasServiceCatalogFeature() }

/**
 * The return type is inferred from the wrapped call here as well.
 */
fun UserPrivilegeInteractor.isAnalyticsEnabledSync() = runBlocking { isAnalyticsEnabled() }

fun UserPrivilegeInteractor.isAttachCiVisibleSync(): Boolean = runBlocking { isAttachCiVisible() }

fun UserPrivilegeInteractor.isFreddyResolutionNotesEnabledSync(): Boolean = runBlocking { isFreddyResolutionNotesEnabled() }

/**
 * The return type is inferred from isHybridWeb, and its result is passed back unchanged.
 */
fun UserPrivilegeInteractor.isHybridWebSync() = runBlocking { isHybridWeb() }

/**
 * The return type is inferred as well, so any change to the wrapped call's type reaches callers of
 * this wrapper.
 */
fun UserPrivilegeInteractor.isPortalCiSearchEnabledSync() = runBlocking { isPortalCiSearchEnabled() }

/**
 * The last wrapper declares Boolean and blocks until isPortalRequesterSearch returns.
 */
fun UserPrivilegeInteractor.isPortalRequesterSearchSync(): Boolean = runBlocking { isPortalRequesterSearch() }
