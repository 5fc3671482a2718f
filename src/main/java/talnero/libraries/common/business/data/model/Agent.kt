/*
 * Agent record: identity, workspace and membership id lists, and a deletion flag.
 */
package talnero.libraries.common.business.data.model

data class Agent(
    val id: Long,
    val email: String,
    val name: String,
    val workspaceIds: List<Long>,
    val memberOf: List<Long>,
    val isDeleted: Boolean
)
