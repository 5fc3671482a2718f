/*
 * Lets plain blocking callers get the workspace lists from two suspending CommonInteractor lookups
 * directly.
 */
package com.talnero.helpdesk.v2.domain.common.extension

import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.user.data.model.account.Workspace
import kotlinx.coroutines.runBlocking

fun CommonInteractor.getAgentTicketWorkspacesSync(): List<Workspace> {
    // runBlocking holds the calling thread until the lookup returns, and any exception it throws
    // reaches the caller.
    return runBlocking { getAgentTicketWorkspaces() }
}

fun CommonInteractor.getAgentTicketWorkspacesWithMovePermissionSync(): List<Workspace> {
    return runBlocking { getAgentTicketWorkspacesWithMovePermission() }
}
