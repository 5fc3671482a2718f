/*
 * Reads a user's agent scopes and group ids, each stored either per workspace (Esm) or as one
 * value (NonEsm). One helper asks whether any workspace grants ALL tickets, and the other resolves
 * group ids using the single-workspace fallback.
 */
package talnero.libraries.user.domain.helper.extension

import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.data.model.user.AgentScope
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.data.model.user.UserDetail.AgentScopeEnum
import talnero.libraries.user.data.model.user.UserDetail.GroupIdsEnum

fun UserDetail.doesAgentScopesInAnyWorkspaceSupportAllTickets() = when (val scopes = agentScopes) {
    is AgentScopeEnum.Esm -> scopes.agentScopeMap.values.any { it?.ticket == AgentScope.Scope.ALL }
    is AgentScopeEnum.NonEsm -> scopes.agentScope?.ticket == AgentScope.Scope.ALL
    else -> false
}

fun UserDetail.getGroupIdsForGivenWorkspace(workspaceId: String?, workspaces: List<Workspace>): List<String>? {
    return when (val groupIdsEnum = userGroupIds) {
        is GroupIdsEnum.Esm -> {
            // Without an explicit workspace, a single-workspace account falls back to its primary workspace
            val workspaceIdToCheck = if (workspaceId == null && workspaces.hasSingleWorkspace) workspaces.primaryWorkspace?.id else workspaceId
            // This tests the raw argument, not the fallback, so "1" merges every workspace:
            // {"1":[a],"2":[b]} gives [a, b].
            if (workspaceId == GLOBAL_WORKSPACE_ID) {
                groupIdsEnum.groupIdsMap.values.flatten()
            } else {
                // An unknown workspace gives an empty list, never null.
                groupIdsEnum.groupIdsMap[workspaceIdToCheck] ?: emptyList()
            }
        }

        is GroupIdsEnum.NonEsm -> groupIdsEnum.groupIds
    }
}

private const val GLOBAL_WORKSPACE_ID = "1"
