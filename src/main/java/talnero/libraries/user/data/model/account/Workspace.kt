/*
 * Immutable workspace record holding its lifecycle state, an optional logo and the ids of its
 * agents.
 */
package talnero.libraries.user.data.model.account

data class Workspace(
    val id: String,
    val name: String,
    val primary: Boolean,
    val state: State,
    val logo: String?,
    val businessWorkspace: Boolean,
    val agentIds: List<String>
) {
    enum class State {
        ACTIVE,

        DRAFT,

        ARCHIVED
    }
}
