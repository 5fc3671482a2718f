/*
 * Adds helpers on AuthenticatedUserInteractor that fetch the current user's workspaces and derive
 * a filtered list, an id lookup, a primary id or a count check. All helpers except the suspend
 * primary-id lookup block the calling thread with runBlocking until the list arrives.
 */
package talnero.libraries.user.domain.helper.extension

import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.runBlocking

fun AuthenticatedUserInteractor.getITWorkspaces() = runBlocking {
    getCurrentUserWorkspaces().filter { !it.businessWorkspace }
}

suspend fun AuthenticatedUserInteractor.getPrimaryWorkspaceId() =
    getCurrentUserWorkspaces().let {
        // Without a primary workspace this gives 1; toLong throws if the primary id is not
        // numeric.
        it.find { it.primary }?.id?.toLong() ?: DEFAULT_WORKSPACE_ID
    }

fun AuthenticatedUserInteractor.getWorkspace(workspaceId: String): Workspace? {
    return runBlocking { getCurrentUserWorkspaces().firstOrNull { it.id == workspaceId } }
}

fun AuthenticatedUserInteractor.getWorkspaces(): List<Workspace> {
    return runBlocking { getCurrentUserWorkspaces() }
}

fun AuthenticatedUserInteractor.hasSingleWorkspace(): Boolean {
    return runBlocking { getCurrentUserWorkspaces() }.size == 1
}

/**
 * Returns true for any non-empty workspace list, so zero workspaces means disabled.
 */
fun AuthenticatedUserInteractor.isESMEnabled(): Boolean {
    return runBlocking { getCurrentUserWorkspaces() }.isNotEmpty()
}

private const val DEFAULT_WORKSPACE_ID = 1L
