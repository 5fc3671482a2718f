/*
 * Decides whether a privilege grants access. A NonEsm privilege is a plain flag, while an Esm
 * privilege holds the workspace ids it covers and is checked against the requested workspace.
 */
package talnero.libraries.user.domain.helper.extension

import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.data.model.user.UserDetail.Privilege

fun Privilege.hasPrivilege(workspaceId: String?, workspaces: List<Workspace>): Boolean = when (this) {
    is Privilege.NonEsm -> privilege

    is Privilege.Esm -> {
        // Without an explicit workspace, a single-workspace account falls back to its primary workspace
        val workspaceIdToCheck = if (workspaceId == null && workspaces.hasSingleWorkspace) workspaces.primaryWorkspace?.id else workspaceId
        // A null id with zero or several workspaces is looked up as null.
        privileges.contains(workspaceIdToCheck)
    }
}

fun Privilege.hasPrivilegeForAtLeastOneWorkspace(): Boolean = when (this) {
    is Privilege.NonEsm -> privilege

    is Privilege.Esm -> privileges.isNotEmpty()
}
