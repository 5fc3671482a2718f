/*
 * Describes a serializable response whose optional agent carries user identity, role flags,
 * privilege names and per-workspace integer lists, with every property nullable.
 */
package talnero.libraries.user.data.datasource.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BootstrapMeResponse(
    val agent: AgentApiModel?
) {
    /**
     * The nested class needs its own annotation so the outer serializer can handle the agent
     * property.
     */
    @Serializable
    data class AgentApiModel(
        val userEmail: String?,
        val userId: Long?,
        val userName: String?,
        val avatarUrl: String?,
        val isAdmin: Boolean?,
        val isAgent: Boolean?,
        val privileges: List<String?>?,
        val privilegedWorkspaces: Map<String, List<Int?>>?,
        val parallelApprovals: Boolean?,
        val approvalsWritesToService: Boolean?
    )
}
